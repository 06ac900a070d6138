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
     * These 28 fragment provider fields have the same names as the ones LoginActivitySubcomponent
     * builds for itself. Fragments hosted by LoginActivity are injected through that
     * subcomponent's copies, which LoginActivitySubcomponent.inject puts into its map.
     */
    public ef.a_2<Object> serialProvider;
    public ef.a_2<Object> reviewsGridProvider;
    public ef.a_2<Object> reviewProvider;
    public ef.a_2<Object> ratingProvider;
    public ef.a_2<Object> homeProvider;
    public ef.a_2<Object> allSerialsProvider;
    public ef.a_2<Object> filterProvider;
    public ef.a_2<Object> watchProvider;
    public ef.a_2<Object> playerProvider;
    public ef.a_2<Object> playerSeasonsSeriesProvider;
    public ef.a_2<Object> tariffsProvider;
    public ef.a_2<Object> searchProvider;
    public ef.a_2<Object> collectionsProvider;
    public ef.a_2<Object> translationsProvider;
    public ef.a_2<Object> collectionProvider;
    public ef.a_2<Object> humanInfoProvider;
    public ef.a_2<Object> filmDetailProvider;
    public ef.a_2<Object> paymentProvider;
    public ef.a_2<Object> payFromBonusesProvider;
    public ef.a_2<Object> authProvider;
    public ef.a_2<Object> registrationProvider;
    public ef.a_2<Object> loginProvider;
    public ef.a_2<Object> recoveryProvider;
    public ef.a_2<Object> recoveryCodeProvider;
    public ef.a_2<Object> successAuthProvider;
    public ef.a_2<Object> balanceProvider;
    public ef.a_2<Object> filtersProvider;
    public ef.a_2<Object> authCodeProvider;
    /**
     * LoginActivitySubcomponent.inject copies every activity injector field below into its
     * class-keyed map. All 20 must be assigned before the first LoginActivity is injected, or that
     * map is built with a null entry.
     */
    public ef.a_2<Object> mainActivityInjector;
    public ef.a_2<Object> serialActivityInjector;
    public ef.a_2<Object> launchActivityInjector;
    public ef.a_2<Object> oneReviewActivityInjector;
    public ef.a_2<Object> loginActivityInjector;
    public ef.a_2<Object> noTariffActivityInjector;
    public ef.a_2<Object> profileActivityInjector;
    public ef.a_2<Object> updateNeededActivityInjector;
    public ef.a_2<Object> broadcastPlayerActivityInjector;
    public ef.a_2<Object> profilePlayerSettingsActivityInjector;
    public ef.a_2<Object> tariffsActivityInjector;
    public ef.a_2<Object> referralProgramActivityInjector;
    public ef.a_2<Object> rulesActivityInjector;
    public ef.a_2<Object> apkInstructionsActivityInjector;
    public ef.a_2<Object> playerActivityInjector;
    public ef.a_2<Object> filterActivityInjector;
    public ef.a_2<Object> sortActivityInjector;
    public ef.a_2<Object> limitationActivityInjector;
    public ef.a_2<Object> balanceActivityInjector;
    public ef.a_2<Object> cardsActivityInjector;
    /**
     * Each subcomponent calls get() on these shared providers once per injection. Whether two
     * fragments receive the same instance is decided by the provider, not by the subcomponent.
     */
    public ef.a_2<Api> apiProvider;
    public ef.a_2<StreamSocketImpl> streamSocketProvider;
    /**
     * Despite the field name, this provides the ViewModelFactory. Every fragment below receives
     * it, whether its field is called viewModelFactory, factory or viewModel.
     */
    public ef.a_2<viewmodel.ViewModelFactory> appStateProvider;
    public ef.a_2<update.CheckUpdateHelper> checkUpdateHelperProvider;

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

    /**
     * This subcomponent owns its own 28 fragment providers, each created with this subcomponent.
     * Fragments shown inside a LoginActivity are resolved through these rather than through the
     * app component's fields of the same names.
     */
    public static final class LoginActivitySubcomponent implements AndroidInjector {
        public final LoginActivitySubcomponent loginActivitySubcomponent = this;
        public final AppComponentImpl appComponent;
        public ef.a_2<Object> serialProvider;
        public ef.a_2<Object> reviewsGridProvider;
        public ef.a_2<Object> reviewProvider;
        public ef.a_2<Object> ratingProvider;
        public ef.a_2<Object> homeProvider;
        public ef.a_2<Object> allSerialsProvider;
        public ef.a_2<Object> filterProvider;
        public ef.a_2<Object> watchProvider;
        public ef.a_2<Object> playerProvider;
        public ef.a_2<Object> playerSeasonsSeriesProvider;
        public ef.a_2<Object> tariffsProvider;
        public ef.a_2<Object> searchProvider;
        public ef.a_2<Object> collectionsProvider;
        public ef.a_2<Object> translationsProvider;
        public ef.a_2<Object> collectionProvider;
        public ef.a_2<Object> humanInfoProvider;
        public ef.a_2<Object> filmDetailProvider;
        public ef.a_2<Object> paymentProvider;
        public ef.a_2<Object> payFromBonusesProvider;
        public ef.a_2<Object> authProvider;
        public ef.a_2<Object> registrationProvider;
        public ef.a_2<Object> loginProvider;
        public ef.a_2<Object> recoveryProvider;
        public ef.a_2<Object> recoveryCodeProvider;
        public ef.a_2<Object> successAuthProvider;
        public ef.a_2<Object> balanceProvider;
        public ef.a_2<Object> filtersProvider;
        public ef.a_2<Object> authCodeProvider;

        /**
         * Each provider receives this before the constructor has finished, while later provider
         * fields are still null. A provider must not read sibling providers from its own
         * constructor. The factory argument is not stored.
         */
        public LoginActivitySubcomponent(AppComponentImpl appComponent, LoginActivity activity, app.di2.LoginActivitySubcomponentFactory factory) {
            this.appComponent = appComponent;
            serialProvider = new app.di2.LoginActivitySerialFragmentFactoryProvider(this);
            reviewsGridProvider = new app.di2.LoginActivityReviewsGridFragmentFactoryProvider(this);
            reviewProvider = new app.di2.LoginActivityReviewFragmentFactoryProvider(this);
            ratingProvider = new app.di2.LoginActivityRatingFragmentFactoryProvider(this);
            homeProvider = new app.di2.LoginActivityHomeFragmentFactoryProvider(this);
            allSerialsProvider = new app.di2.LoginActivityAllSerialsFragmentFactoryProvider(this);
            filterProvider = new app.di2.LoginActivityFilterFragmentFactoryProvider(this);
            watchProvider = new app.di2.LoginActivityWatchFragmentFactoryProvider(this);
            playerProvider = new app.di2.LoginActivityPlayerFragmentFactoryProvider(this);
            playerSeasonsSeriesProvider = new app.di2.LoginActivityPlayerSeasonsSeriesFragmentFactoryProvider(this);
            tariffsProvider = new app.di2.LoginActivityTariffsFragmentFactoryProvider(this);
            searchProvider = new app.di2.LoginActivitySearchFragmentFactoryProvider(this);
            collectionsProvider = new app.di2.LoginActivityCollectionsFragmentFactoryProvider(this);
            translationsProvider = new app.di2.LoginActivityTranslationsFragmentFactoryProvider(this);
            collectionProvider = new app.di2.LoginActivityCollectionFragmentFactoryProvider(this);
            humanInfoProvider = new app.di2.LoginActivityHumanInfoFragmentFactoryProvider(this);
            // The key for this provider is filmdetail.SerialFragment, not serial.SerialFragment.
            // The two classes share a simple name, so keep the fully qualified names when adding
            // or moving entries.
            filmDetailProvider = new app.di2.LoginActivityFilmDetailSerialFragmentFactoryProvider(this);
            paymentProvider = new app.di2.LoginActivityPaymentFragmentFactoryProvider(this);
            payFromBonusesProvider = new app.di2.LoginActivityPayFromBonusesFragmentFactoryProvider(this);
            authProvider = new app.di2.LoginActivityAuthFragmentFactoryProvider(this);
            registrationProvider = new app.di2.LoginActivityRegistrationFragmentFactoryProvider(this);
            loginProvider = new app.di2.LoginActivityLoginFragmentFactoryProvider(this);
            recoveryProvider = new app.di2.LoginActivityRecoveryFragmentFactoryProvider(this);
            recoveryCodeProvider = new app.di2.LoginActivityRecoveryCodeFragmentFactoryProvider(this);
            successAuthProvider = new app.di2.LoginActivitySuccessAuthFragmentFactoryProvider(this);
            balanceProvider = new app.di2.LoginActivityBalanceFragmentFactoryProvider(this);
            filtersProvider = new app.di2.LoginActivityFiltersFragmentFactoryProvider(this);
            authCodeProvider = new app.di2.LoginActivityAuthCodeFragmentFactoryProvider(this);
        }

        /**
         * Builds a fresh class-keyed map on each call. A second call on the same activity replaces
         * its injector with a new one over the same providers.
         */
        @Override
        public void inject(Object instance) {
            LoginActivity activity = (LoginActivity) instance;
            // 28 fragment injector factories of this subcomponent plus 20 activity injector factories of the app
            t7.v_2.a_2 builder = t7.v_2.a(48);
            // Keys must be the exact fragment classes. DispatchingAndroidInjector looks up the
            // concrete class of the instance, so a subclass or an unlisted fragment is not
            // matched, and inject on such a fragment fails.
            builder.c(serial.SerialFragment.class, serialProvider);
            builder.c(review.ReviewsGridFragment.class, reviewsGridProvider);
            builder.c(app.review.ReviewFragment.class, reviewProvider);
            builder.c(rating.RatingFragment.class, ratingProvider);
            builder.c(app.home.HomeFragment.class, homeProvider);
            builder.c(app.films.filter.AllSerialsFragment.class, allSerialsProvider);
            builder.c(app.films.filter.FilterFragment.class, filterProvider);
            builder.c(app.browse.WatchFragment.class, watchProvider);
            builder.c(player.PlayerFragment.class, playerProvider);
            builder.c(PlayerSeasonsSeriesFragment.class, playerSeasonsSeriesProvider);
            builder.c(app.tariff.TariffsFragment.class, tariffsProvider);
            builder.c(app.home2.SearchFragment.class, searchProvider);
            builder.c(app.collection.CollectionsFragment.class, collectionsProvider);
            builder.c(paging.TranslationsFragment.class, translationsProvider);
            builder.c(app.collection.CollectionFragment.class, collectionProvider);
            builder.c(people.HumanInfoFragment.class, humanInfoProvider);
            // The value is filmDetailProvider, so filmdetail.SerialFragment receives the
            // FilmDetailSerial subcomponent. serial.SerialFragment, keyed at the top of the list,
            // gets serialProvider.
            builder.c(filmdetail.SerialFragment.class, filmDetailProvider);
            builder.c(app.payment.PaymentFragment.class, paymentProvider);
            builder.c(app.payment.PayFromBonusesFragment.class, payFromBonusesProvider);
            builder.c(app.auth.AuthFragment.class, authProvider);
            builder.c(auth2.RegistrationFragment.class, registrationProvider);
            builder.c(app.login.LoginFragment.class, loginProvider);
            builder.c(app.auth2.RecoveryFragment.class, recoveryProvider);
            builder.c(app.auth2.RecoveryCodeFragment.class, recoveryCodeProvider);
            builder.c(app.auth.SuccessAuthFragment.class, successAuthProvider);
            builder.c(app.payment2.BalanceFragment.class, balanceProvider);
            builder.c(app.user.FiltersFragment.class, filtersProvider);
            builder.c(app.login.AuthCodeFragment.class, authCodeProvider);
            // The app-level activity entries are added as well, so this one map answers for every
            // activity class as well as for the fragments hosted here.
            builder.c(MainActivity.class, appComponent.mainActivityInjector);
            builder.c(SerialActivity.class, appComponent.serialActivityInjector);
            builder.c(LaunchActivity.class, appComponent.launchActivityInjector);
            builder.c(OneReviewActivity.class, appComponent.oneReviewActivityInjector);
            builder.c(LoginActivity.class, appComponent.loginActivityInjector);
            builder.c(NoTariffActivity.class, appComponent.noTariffActivityInjector);
            builder.c(ProfileActivity.class, appComponent.profileActivityInjector);
            builder.c(UpdateNeededActivity.class, appComponent.updateNeededActivityInjector);
            builder.c(BroadcastPlayerActivity.class, appComponent.broadcastPlayerActivityInjector);
            builder.c(ProfilePlayerSettingsActivity.class, appComponent.profilePlayerSettingsActivityInjector);
            builder.c(TariffsActivity.class, appComponent.tariffsActivityInjector);
            builder.c(ReferralProgramActivity.class, appComponent.referralProgramActivityInjector);
            builder.c(RulesActivity.class, appComponent.rulesActivityInjector);
            builder.c(ApkInstructionsActivity.class, appComponent.apkInstructionsActivityInjector);
            builder.c(PlayerActivity.class, appComponent.playerActivityInjector);
            builder.c(FilterActivity.class, appComponent.filterActivityInjector);
            builder.c(SortActivity.class, appComponent.sortActivityInjector);
            builder.c(LimitationActivity.class, appComponent.limitationActivityInjector);
            builder.c(BalanceActivity.class, appComponent.balanceActivityInjector);
            builder.c(CardsActivity.class, appComponent.cardsActivityInjector);
            t7.v_2 classKeyedFactories = builder.a();
            t7.v_2 stringKeyedFactories = t7.o0_2.z;
            // Fragments attached to this activity resolve their injectors through this field.
            // inject therefore has to finish before the first fragment attaches.
            activity.injector = new DispatchingAndroidInjector<>(classKeyedFactories, stringKeyedFactories);
            activity.socketManager = appComponent.streamSocketProvider.get();
            activity.amplitudeStats = AppComponentImpl.amplitudeStats(appComponent);
        }
    }

    /**
     * Like every fragment subcomponent under LoginActivity, this one ignores its
     * LoginActivitySubcomponent argument and pulls everything from the app component.
     */
    public static final class LoginActivityAuthCodeFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityAuthCodeFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.login.AuthCodeFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.login.AuthCodeFragment) instance).viewModelFactory = appComponent.appStateProvider.get();
        }
    }

    /**
     * FiltersFragment receives both the api and the factory. Only these two fields are set.
     */
    public static final class LoginActivityFiltersFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityFiltersFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.user.FiltersFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.user.FiltersFragment fragment = (app.user.FiltersFragment) instance;
            fragment.api = appComponent.apiProvider.get();
            fragment.viewModelFactory = appComponent.appStateProvider.get();
        }
    }

    public static final class LoginActivityBalanceFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityBalanceFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.payment2.BalanceFragment fragment) {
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
     * SuccessAuthFragment gets only the factory. Nothing else on it is filled in here.
     */
    public static final class LoginActivitySuccessAuthFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivitySuccessAuthFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.auth.SuccessAuthFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.auth.SuccessAuthFragment) instance).viewModelFactory = appComponent.appStateProvider.get();
        }
    }

    public static final class LoginActivityRecoveryCodeFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityRecoveryCodeFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.auth2.RecoveryCodeFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.auth2.RecoveryCodeFragment) instance).viewModelFactory = appComponent.appStateProvider.get();
        }
    }

    public static final class LoginActivityRecoveryFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityRecoveryFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.auth2.RecoveryFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.auth2.RecoveryFragment) instance).viewModelFactory = appComponent.appStateProvider.get();
        }
    }

    public static final class LoginActivityLoginFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityLoginFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.login.LoginFragment fragment) {
            this.appComponent = appComponent;
        }

        /**
         * LoginFragment is the only fragment in this file that receives amplitudeStats, through
         * the same static helper used for LoginActivity.
         */
        @Override
        public void inject(Object instance) {
            app.login.LoginFragment fragment = (app.login.LoginFragment) instance;
            fragment.viewModelFactory = appComponent.appStateProvider.get();
            fragment.amplitudeStats = AppComponentImpl.amplitudeStats(appComponent);
        }
    }

    public static final class LoginActivityRegistrationFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityRegistrationFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, auth2.RegistrationFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((auth2.RegistrationFragment) instance).viewModelFactory = appComponent.appStateProvider.get();
        }
    }

    /**
     * The constructor keeps nothing, and inject sets no field on AuthFragment beyond the type
     * check done by the cast.
     */
    public static final class LoginActivityAuthFragmentSubcomponent implements AndroidInjector {
        public LoginActivityAuthFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.auth.AuthFragment fragment) {}

        @Override
        public void inject(Object instance) {
            app.auth.AuthFragment fragment = (app.auth.AuthFragment) instance;
        }
    }

    public static final class LoginActivityPayFromBonusesFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityPayFromBonusesFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.payment.PayFromBonusesFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.payment.PayFromBonusesFragment) instance).viewModelFactory = appComponent.appStateProvider.get();
        }
    }

    public static final class LoginActivityPaymentFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityPaymentFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.payment.PaymentFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.payment.PaymentFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

    /**
     * filmdetail.SerialFragment is injected exactly like serial.SerialFragment further down, with
     * the factory and checkUpdateHelper. Keep the two in step if either fragment gains a field.
     */
    public static final class LoginActivityFilmDetailSerialFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityFilmDetailSerialFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, filmdetail.SerialFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            filmdetail.SerialFragment fragment = (filmdetail.SerialFragment) instance;
            fragment.viewModelFactory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.checkUpdateHelperProvider.get();
        }
    }

    public static final class LoginActivityHumanInfoFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityHumanInfoFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, people.HumanInfoFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            people.HumanInfoFragment fragment = (people.HumanInfoFragment) instance;
            fragment.viewModelFactory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.checkUpdateHelperProvider.get();
        }
    }

    public static final class LoginActivityCollectionFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityCollectionFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.collection.CollectionFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.collection.CollectionFragment fragment = (app.collection.CollectionFragment) instance;
            fragment.viewModelFactory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.checkUpdateHelperProvider.get();
        }
    }

    /**
     * TranslationsFragment calls its factory field "factory". Match that name, not
     * "viewModelFactory", if the wiring is changed.
     */
    public static final class LoginActivityTranslationsFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityTranslationsFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, paging.TranslationsFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            paging.TranslationsFragment fragment = (paging.TranslationsFragment) instance;
            fragment.factory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.checkUpdateHelperProvider.get();
        }
    }

    public static final class LoginActivityCollectionsFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityCollectionsFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.collection.CollectionsFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.collection.CollectionsFragment fragment = (app.collection.CollectionsFragment) instance;
            fragment.viewModelFactory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.checkUpdateHelperProvider.get();
        }
    }

    public static final class LoginActivitySearchFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivitySearchFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.home2.SearchFragment fragment) {
            this.appComponent = appComponent;
        }

        /**
         * SearchFragment names its fields viewModel and updateHelper, but they receive the
         * ViewModelFactory and the CheckUpdateHelper. These assignments follow the fragment's
         * field names, not the type of the value.
         */
        @Override
        public void inject(Object instance) {
            app.home2.SearchFragment fragment = (app.home2.SearchFragment) instance;
            fragment.viewModel = appComponent.appStateProvider.get();
            fragment.updateHelper = appComponent.checkUpdateHelperProvider.get();
        }
    }

    /**
     * TariffsFragment takes the api alongside the factory. Unlike the list fragments, it gets no
     * checkUpdateHelper.
     */
    public static final class LoginActivityTariffsFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityTariffsFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.tariff.TariffsFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.tariff.TariffsFragment fragment = (app.tariff.TariffsFragment) instance;
            fragment.api = appComponent.apiProvider.get();
            fragment.viewModelFactory = appComponent.appStateProvider.get();
        }
    }

    /**
     * PlayerSeasonsSeriesFragment is imported by its simple name and used here and as a map key.
     * Both places refer to the class from the player.series package.
     */
    public static final class LoginActivityPlayerSeasonsSeriesFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityPlayerSeasonsSeriesFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, PlayerSeasonsSeriesFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((PlayerSeasonsSeriesFragment) instance).viewModelFactory = appComponent.appStateProvider.get();
        }
    }

    public static final class LoginActivityPlayerFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityPlayerFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, player.PlayerFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((player.PlayerFragment) instance).viewModelFactory = appComponent.appStateProvider.get();
        }
    }

    /**
     * WatchFragment, FilterFragment, AllSerialsFragment, CollectionsFragment, CollectionFragment
     * and HumanInfoFragment all receive the same pair of the factory and checkUpdateHelper.
     */
    public static final class LoginActivityWatchFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityWatchFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.browse.WatchFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.browse.WatchFragment fragment = (app.browse.WatchFragment) instance;
            fragment.viewModelFactory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.checkUpdateHelperProvider.get();
        }
    }

    public static final class LoginActivityFilterFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityFilterFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.films.filter.FilterFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.films.filter.FilterFragment fragment = (app.films.filter.FilterFragment) instance;
            fragment.viewModelFactory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.checkUpdateHelperProvider.get();
        }
    }

    public static final class LoginActivityAllSerialsFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityAllSerialsFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.films.filter.AllSerialsFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.films.filter.AllSerialsFragment fragment = (app.films.filter.AllSerialsFragment) instance;
            fragment.viewModelFactory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.checkUpdateHelperProvider.get();
        }
    }

    /**
     * HomeFragment calls its update helper field "updateHelper", not "checkUpdateHelper". Match
     * that name when editing this assignment.
     */
    public static final class LoginActivityHomeFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityHomeFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.home.HomeFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.home.HomeFragment fragment = (app.home.HomeFragment) instance;
            fragment.viewModelFactory = appComponent.appStateProvider.get();
            fragment.updateHelper = appComponent.checkUpdateHelperProvider.get();
        }
    }

    public static final class LoginActivityRatingFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityRatingFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, rating.RatingFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((rating.RatingFragment) instance).viewModelFactory = appComponent.appStateProvider.get();
        }
    }

    public static final class LoginActivityReviewFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityReviewFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, app.review.ReviewFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.review.ReviewFragment) instance).viewModelFactory = appComponent.appStateProvider.get();
        }
    }

    /**
     * ReviewsGridFragment names its factory field "factory".
     */
    public static final class LoginActivityReviewsGridFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivityReviewsGridFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, review.ReviewsGridFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((review.ReviewsGridFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

    /**
     * serial.SerialFragment is the fragment keyed first in the LoginActivity map, through
     * serialProvider. It is distinct from filmdetail.SerialFragment despite the shared simple
     * name.
     */
    public static final class LoginActivitySerialFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginActivitySerialFragmentSubcomponent(AppComponentImpl appComponent, LoginActivitySubcomponent loginActivitySubcomponent, serial.SerialFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            serial.SerialFragment fragment = (serial.SerialFragment) instance;
            fragment.viewModelFactory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.checkUpdateHelperProvider.get();
        }
    }
}
