package app.ui.support;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.filter.FocusChangeListener;
import utils.ViewUtils;
import innova.films.android.tv.R;
import innova.films.android.tv.ui.activity.profile.ProfileActivity;
import innova.films.android.tv.utils.Settings;

/**
 * LiveData observer for the profile screen. kind decides the value type: 0 a String mode, 1 an
 * Integer balance, any other a Boolean. Another type throws ClassCastException.
 */
public final class ProfileStateObserver implements Observer {

    public final ProfileActivity activity;

    public ProfileStateObserver(
        ProfileActivity activity,
        int kind
    ) {
        this.kind = kind;
        this.activity = activity;
    }

    public final int kind;

    @Override
    public final void onChanged(Object it) {
        switch (kind) {
            case 0: {
                // Switch between the main buttons and the balance section
                String str = (String) it;
                // A value other than "all_buttons" or "balance" changes no buttons and moves no
                // focus. Only the timeToEndTv rule below still applies.
                if (db.i_2.i(str, "all_buttons")) {
                    ViewUtils.setVisible((ConstraintLayout) activity._$_findCachedViewById(R.id.versionLayout), true);

                    // Tariff, balance and bonus entries stay hidden on isLegalApp2 builds even in
                    // this mode.
                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.tarifsTv), !Settings.INSTANCE.isLegalApp2());
                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.balanceTv), !Settings.INSTANCE.isLegalApp2());
                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.bonusTv), !Settings.INSTANCE.isLegalApp2());
                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.rulesTv), true);

                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.tvPlayerSettings), true);
                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.tvUnbind), true);
                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.textBalance), false);
                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.tvAddBalance), false);
                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.tvCards), false);
                    ((TextView) activity._$_findCachedViewById(R.id.tarifsTv)).requestFocus();
                } else if (db.i_2.i(str, "balance")) {
                    ViewUtils.setVisible((ConstraintLayout) activity._$_findCachedViewById(R.id.versionLayout), false);

                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.tarifsTv), false);
                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.balanceTv), false);
                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.bonusTv), false);
                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.rulesTv), false);

                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.tvPlayerSettings), false);
                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.tvUnbind), false);
                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.textBalance), true);
                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.tvAddBalance), true);
                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.tvCards), true);
                    ((TextView) activity._$_findCachedViewById(R.id.tvAddBalance)).requestFocus();
                }

                // Runs after either mode, so timeToEndTv stays hidden on isLegalApp2 builds
                // whatever the mode. Nothing here makes it visible.
                if (Settings.INSTANCE.isLegalApp2()) {
                    ViewUtils.setVisible((TextView) activity._$_findCachedViewById(R.id.timeToEndTv), false);
                }
                break;
            }

            case 1: {
                // Show the balance, which comes in hundredths
                Integer num = (Integer) it;
                // null keeps the previous text. Integer division truncates toward zero, so 12345
                // shows as 123 and -150 as -1.
                if (num != null) {
                    ((TextView) activity._$_findCachedViewById(R.id.textBalance)).setText(activity.getResources().getString(R.string.profile_balance_summ, Integer.valueOf(num.intValue() / 100)));
                }
                break;
            }

            default: {
                // Enable or grey out the cards entry
                Boolean bool = (Boolean) it;
                // null leaves tvCards unchanged. Enabling restores focus and attaches
                // FocusChangeListener but sets no colours. Disabling greys the background tint and
                // text.
                if (bool != null) {
                    if (bool.booleanValue()) {
                        ((TextView) activity._$_findCachedViewById(R.id.tvCards)).setEnabled(true);
                        ((TextView) activity._$_findCachedViewById(R.id.tvCards)).setFocusable(true);
                        ((TextView) activity._$_findCachedViewById(R.id.tvCards)).setOnFocusChangeListener(new FocusChangeListener(activity, 1));
                    } else {
                        ((TextView) activity._$_findCachedViewById(R.id.tvCards)).setEnabled(false);
                        ((TextView) activity._$_findCachedViewById(R.id.tvCards)).setFocusable(false);
                        ((TextView) activity._$_findCachedViewById(R.id.tvCards)).setBackgroundTintList(ColorStateList.valueOf(((TextView) activity._$_findCachedViewById(R.id.tvCards)).getContext().getColor(R.color.grey_blue)));
                        ((TextView) activity._$_findCachedViewById(R.id.tvCards)).setTextColor(y.a_2.d.a(((TextView) activity._$_findCachedViewById(R.id.tvCards)).getContext(), R.color.grey_mid));
                    }
                }
                break;
            }
        }
    }
}
