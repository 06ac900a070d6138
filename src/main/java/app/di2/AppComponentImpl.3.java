package app.di2;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.socket.StreamSocketImpl;
import innova.films.android.tv.ui.activity.ApkInstructionsActivity;
import innova.films.android.tv.ui.activity.BalanceActivity;
import innova.films.android.tv.ui.activity.BroadcastPlayerActivity;
import innova.films.android.tv.ui.activity.CardsActivity;
import innova.films.android.tv.ui.activity.FilterActivity;
import innova.films.android.tv.ui.activity.LaunchActivity;
import innova.films.android.tv.ui.activity.LimitationActivity;
import innova.films.android.tv.ui.activity.LoginActivity;
import innova.films.android.tv.ui.activity.MainActivity;
import innova.films.android.tv.ui.activity.NoTariffActivity;
import innova.films.android.tv.ui.activity.OneReviewActivity;
import innova.films.android.tv.ui.activity.PlayerActivity;
import innova.films.android.tv.ui.activity.ReferralProgramActivity;
import innova.films.android.tv.ui.activity.RulesActivity;
import innova.films.android.tv.ui.activity.SerialActivity;
import innova.films.android.tv.ui.activity.SortActivity;
import innova.films.android.tv.ui.activity.TariffsActivity;
import innova.films.android.tv.ui.activity.UpdateNeededActivity;
import innova.films.android.tv.ui.activity.profile.ProfileActivity;
import innova.films.android.tv.ui.activity.profile.ProfilePlayerSettingsActivity;
import innova.films.android.tv.ui.fragment.player.series.PlayerSeasonsSeriesFragment;

/**
 * Hand-wired injection graph for the app. The provider fields are public and not final because the
 * nested subcomponents read them straight off this object. Each must be assigned before any
 * subcomponent's inject runs; otherwise the get() call on a null field throws
 * NullPointerException.
 */
public final class AppComponentImpl {
    public final Application application;

    /**
     * inject sets no fields here. The cast only makes a call with the wrong instance type fail at
     * once with ClassCastException.
     */
    public static final class CardsActivitySubcomponent implements AndroidInjector {
        public CardsActivitySubcomponent(AppComponentImpl appComponent, CardsActivity activity) {}

        @Override
        public void inject(Object instance) {
            CardsActivity activity = (CardsActivity) instance;
        }
    }

    /**
     * Same pattern as CardsActivitySubcomponent: the constructor keeps nothing and inject only
     * checks the type by casting.
     */
    public static final class BalanceActivitySubcomponent implements AndroidInjector {
        public BalanceActivitySubcomponent(AppComponentImpl appComponent, BalanceActivity activity) {}

        @Override
        public void inject(Object instance) {
            BalanceActivity activity = (BalanceActivity) instance;
        }
    }

    /**
     * The ProfileActivity fragment subcomponents ignore their ProfileActivitySubcomponent
     * argument. Every dependency they set comes from the app component.
     */
    public static final class ProfileActivityAuthCodeFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public ProfileActivityAuthCodeFragmentSubcomponent(AppComponentImpl appComponent, ProfileActivitySubcomponent profileActivitySubcomponent, app.login.AuthCodeFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.login.AuthCodeFragment) instance).viewModelFactory = appComponent.appStateProvider.get();
        }
    }

    /**
     * BalanceFragment is wired identically under ProfileActivity, TariffsActivity and
     * LoginActivity, with both api and viewModelFactory. A new field on BalanceFragment has to be
     * added in all three places.
     */
    public static final class ProfileActivityBalanceFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public ProfileActivityBalanceFragmentSubcomponent(AppComponentImpl appComponent, ProfileActivitySubcomponent profileActivitySubcomponent, app.payment2.BalanceFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.payment2.BalanceFragment fragment = (app.payment2.BalanceFragment) instance;
            fragment.api = appComponent.apiProvider.get();
            fragment.viewModelFactory = appComponent.appStateProvider.get();
        }
    }

    /**
     * PaymentFragment names its factory field "factory", not "viewModelFactory". The same
     * assignment is repeated under TariffsActivity and LoginActivity, so renaming the field means
     * editing all three.
     */
    public static final class ProfileActivityPaymentFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public ProfileActivityPaymentFragmentSubcomponent(AppComponentImpl appComponent, ProfileActivitySubcomponent profileActivitySubcomponent, app.payment.PaymentFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.payment.PaymentFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

    public static final class ApkInstructionsActivitySubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public ApkInstructionsActivitySubcomponent(AppComponentImpl appComponent, ApkInstructionsActivity activity) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ApkInstructionsActivity activity = (ApkInstructionsActivity) instance;
            activity.api = appComponent.apiProvider.get();
            app.download.UpdateDownloader downloader = appComponent.updateDownloaderProvider.get();
            activity.apkInstallHelper = appComponent.apkInstallHelperProvider.get();
            // amplitudeStats is obtained through a static helper that takes the app component, not
            // through a provider field. The same call is used for LoginActivity and LoginFragment.
            activity.amplitudeStats = AppComponentImpl.amplitudeStats(appComponent);
        }
    }

    /**
     * Mirrors ProfileActivityBalanceFragmentSubcomponent. Only the parent type in the constructor
     * differs, and that argument is not kept.
     */
    public static final class TariffsActivityBalanceFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public TariffsActivityBalanceFragmentSubcomponent(AppComponentImpl appComponent, TariffsActivitySubcomponent tariffsActivitySubcomponent, app.payment2.BalanceFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.payment2.BalanceFragment fragment = (app.payment2.BalanceFragment) instance;
            fragment.api = appComponent.apiProvider.get();
            fragment.viewModelFactory = appComponent.appStateProvider.get();
        }
    }

    public static final class TariffsActivityPaymentFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public TariffsActivityPaymentFragmentSubcomponent(AppComponentImpl appComponent, TariffsActivitySubcomponent tariffsActivitySubcomponent, app.payment.PaymentFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.payment.PaymentFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

}
