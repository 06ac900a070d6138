/*
 * Updates ProfileActivity views as an androidx.lifecycle Observer, with kind deciding what each
 * emitted value means. Kind 0 takes a mode string and switches which profile entries are visible
 * and which one gets focus. Kind 1 takes an Integer balance and writes it into textBalance. Any
 * other kind takes a Boolean that enables or disables tvCards. Views are looked up with
 * findViewById on every change, so the activity's layout must already be set when values arrive,
 * and a value of the wrong type for the kind throws ClassCastException.
 */
package app.ui.support;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import utils.ViewUtils;
import innova.films.android.tv.R;
import innova.films.android.tv.ui.activity.profile.ProfileActivity;
import innova.films.android.tv.utils.Settings;

public final class ProfileStateObserver implements Observer {

    public final ProfileActivity activity;

    public ProfileStateObserver(
        ProfileActivity activity,
        int kind
    ) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Fixed at construction. 0 and 1 have their own cases, and any other value treats the emitted
     * value as a Boolean.
     */
    public final int kind;

    @Override
    public final void onChanged(Object it) {
        switch (kind) {
            case 0: {
                // Switch between the main buttons and the balance section
                String str = (String) it;
                // The two modes mirror each other: all_buttons shows the version block and menu
                // entries and hides the balance controls, and balance does the reverse. Any other
                // string, or null, changes no visibility and moves no focus, though the isLegalApp
                // check below still runs.
                if (Intrinsics.areEqual(str, "all_buttons")) {
                    ViewUtils.setVisible((ConstraintLayout) activity.findViewById(R.id.versionLayout), true);

                    // Tariff, balance and bonus entries stay hidden on isLegalApp builds even in
                    // this mode.
                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.tarifsTv), !Settings.INSTANCE.isLegalApp());
                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.balanceTv), !Settings.INSTANCE.isLegalApp());
                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.bonusTv), !Settings.INSTANCE.isLegalApp());
                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.rulesTv), true);

                    // Player settings and unbind are shown whatever isLegalApp returns.
                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.tvPlayerSettings), true);
                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.tvUnbind), true);
                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.textBalance), false);
                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.tvAddBalance), false);
                    // Once the balance controls are hidden, focus goes to the first menu entry
                    // that can be visible: rulesTv on isLegalApp builds, where tarifsTv is hidden,
                    // and tarifsTv otherwise.
                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.tvCards), false);
                    ((TextView) activity.findViewById(Settings.INSTANCE.isLegalApp() ? R.id.rulesTv : R.id.tarifsTv)).requestFocus();
                } else if (Intrinsics.areEqual(str, "balance")) {
                    // Balance mode hides every menu entry, rulesTv included, whatever isLegalApp
                    // returns.
                    ViewUtils.setVisible((ConstraintLayout) activity.findViewById(R.id.versionLayout), false);

                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.tarifsTv), false);
                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.balanceTv), false);
                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.bonusTv), false);
                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.rulesTv), false);

                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.tvPlayerSettings), false);
                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.tvUnbind), false);
                    // Only the three balance controls become visible, and tvAddBalance then takes
                    // focus.
                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.textBalance), true);
                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.tvAddBalance), true);
                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.tvCards), true);
                    ((TextView) activity.findViewById(R.id.tvAddBalance)).requestFocus();
                }

                // Runs after either mode, so timeToEndTv stays hidden on isLegalApp builds
                // whatever the mode. Nothing here makes it visible.
                if (Settings.INSTANCE.isLegalApp()) {
                    ViewUtils.setVisible((TextView) activity.findViewById(R.id.timeToEndTv), false);
                }
                break;
            }

            case 1: {
                // Show the balance, which comes in hundredths
                Integer num = (Integer) it;
                // Integer division truncates toward zero, so 12345 shows as 123 and -150 as -1. A
                // null value leaves the previous text in place.
                if (num != null) {
                    ((TextView) activity.findViewById(R.id.textBalance)).setText(activity.getResources().getString(R.string.profile_balance_summ, Integer.valueOf(num.intValue() / 100)));
                }
                break;
            }

            default: {
                // Enable or grey out the cards entry
                Boolean bool = (Boolean) it;
                // null leaves tvCards unchanged. Enabling restores focus and attaches the focus
                // colours, which apply on the next focus change. Disabling greys the background
                // tint and text.
                if (bool != null) {
                    if (bool.booleanValue()) {
                        ((TextView) activity.findViewById(R.id.tvCards)).setEnabled(true);
                        ((TextView) activity.findViewById(R.id.tvCards)).setFocusable(true);
                        // Each true value installs a new listener that replaces the earlier one,
                        // so repeated emissions do not stack listeners.
                        TextView tvCards = (TextView) activity.findViewById(R.id.tvCards);
                        // yellow_light with main_black text while focused, grey_mid with white
                        // text otherwise
                        tvCards.setOnFocusChangeListener((v, hasFocus) -> {
                            tvCards.setBackgroundTintList(ColorStateList.valueOf(tvCards.getContext().getColor(hasFocus ? R.color.yellow_light : R.color.grey_mid)));
                            tvCards.setTextColor(ContextCompat.getColor(tvCards.getContext(), hasFocus ? R.color.main_black : R.color.white));
                        });
                    } else {
                        ((TextView) activity.findViewById(R.id.tvCards)).setEnabled(false);
                        ((TextView) activity.findViewById(R.id.tvCards)).setFocusable(false);
                        ((TextView) activity.findViewById(R.id.tvCards)).setBackgroundTintList(ColorStateList.valueOf(((TextView) activity.findViewById(R.id.tvCards)).getContext().getColor(R.color.grey_blue)));
                        ((TextView) activity.findViewById(R.id.tvCards)).setTextColor(ContextCompat.getColor(((TextView) activity.findViewById(R.id.tvCards)).getContext(), R.color.grey_mid));
                    }
                }
                break;
            }
        }
    }
}
