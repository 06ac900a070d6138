/*
 * Single click listener shared by several screens: the mode given at construction selects the
 * branch in onClick, and target is cast to the type that branch expects, so a mismatched pair
 * fails with ClassCastException on the first click. Branches toggle a filter variant, hide the
 * player overlay, run callbacks, store the autoplay choice, report a genre, submit a login, or
 * open payment for the selected tariff. Every mode outside 0..7 takes the tariff branch.
 */
package app.filter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.auth2.RecoveryFragment;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;

import utils.ViewUtils;

import app.films.filter.GenrePresenter;

import app.home.FilterByType;

import innova.films.android.tv.R;
import innova.films.android.tv.network.backmodels.base.Tariff;
import innova.films.android.tv.network.backmodels.base.TariffMobileDescriptionOption;
import innova.films.android.tv.ui.activity.PlayerActivity;
import innova.films.android.tv.ui.activity.profile.ProfilePlayerSettingsActivity;
import innova.films.android.tv.utils.PlayerSettings;

import navigation.FragmentNav;

import app.payment.PaymentFragment;

import app.review.NavButtonPresenter;

import app.tariff.TariffsFragment;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ItemFilterVariantData itemFilterVariantData = (ItemFilterVariantData) target;
                // Flips the flag and mirrors it onto the row's checkbox.
                itemFilterVariantData.setSelected(itemFilterVariantData.getSelected() ^ true);
                ((AppCompatCheckBox) view.findViewById(R.id.varialtTv)).setChecked(itemFilterVariantData.getSelected());
                return;
            case 1:
                PlayerActivity playerActivity = (PlayerActivity) target;
                Group group = (Group) playerActivity._$_findCachedViewById(R.id.gOverlay);
                ViewUtils.setVisible(group, false);
                return;
            case 2:
                final Function0 actionCallback = (Function0) target;
                actionCallback.invoke();
                return;
            case 3:
                ProfilePlayerSettingsActivity profilePlayerSettingsActivity = (ProfilePlayerSettingsActivity) target;
                PlayerSettings playerSettings = PlayerSettings.INSTANCE;
                boolean checked = ((AppCompatCheckBox) profilePlayerSettingsActivity._$_findCachedViewById(R.id.autoplayCheckBox)).isChecked();
                // persists the autoplay choice through the delegated settings property
                playerSettings.setAutoplay(checked);
                return;
            case 4:
                GenrePresenter genrePresenter = (GenrePresenter) target;
                // Reports the genre by the label text of the clicked view, with 0 and false as the
                // other FilterByType arguments.
                genrePresenter.getOnItemClick().invoke(new FilterByType(0, ((TextView) view.findViewById(R.id.textTv)).getText().toString(), false));
                return;
            case 5:
                CardPresenter cardPresenter = (CardPresenter) target;
                // Cards without a callback ignore clicks.
                Function0 cardCallback = (Function0) cardPresenter.getCallback();
                if (cardCallback != null) {
                    cardCallback.invoke();
                    return;
                }
                return;
            case 6:
                RecoveryFragment recoveryFragment = (RecoveryFragment) target;
                recoveryFragment.submitLogin();
                return;
            case 7:
                NavButtonPresenter navButtonPresenter = (NavButtonPresenter) target;
                navButtonPresenter.getOnClick().invoke();
                return;
            default:
                TariffsFragment tariffsFragment = (TariffsFragment) target;
                // Nothing happens until the view model holds a selected tariff.
                Tariff tariff = tariffsFragment.getViewModel().getSelectedTariff().getValue();
                if (tariff != null) {
                    FragmentActivity activity = tariffsFragment.requireActivity();
                    Fragment paymentFragment = new PaymentFragment();
                    // Six key-value pairs become the PaymentFragment argument bundle, with variant
                    // fixed to tariff.
                    Pair[] arguments = new Pair[6];
                    arguments[0] = new Pair("variant", "tariff");
                    arguments[1] = new Pair("tariffDiscountedPrice", tariff.getDiscountedPrice());
                    arguments[2] = new Pair("tariffId", tariff.getId());
                    arguments[3] = new Pair("tariffTitle", tariff.getTitle());
                    StringBuilder stringBuilder = new StringBuilder();
                    Iterable<TariffMobileDescriptionOption> options = tariff.getMobileDescription().getOptions();
                    if (options != null) {
                        for (TariffMobileDescriptionOption option : options) {
                            // Each option becomes a bullet line ending in a newline, e.g. options
                            // A and B give "· A\n· B\n"; with no option list tariffBonuses is an
                            // empty string.
                            stringBuilder.append("· " + option.getText() + "\n");
                        }
                    } else {
                        stringBuilder.append("");
                    }
                    String bonuses = stringBuilder.toString();
                    arguments[4] = new Pair("tariffBonuses", bonuses);
                    arguments[5] = new Pair("daysCount", tariff.getDaysCount());
                    paymentFragment.setArguments(BundleKt.bundleOf(arguments));
                    FragmentNav.addFragment(activity, paymentFragment);
                    return;
                }
                return;
        }
    }

    /**
     * Argument order is target first, then mode.
     */
    public ClickHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }
}
