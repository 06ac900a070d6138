package app.di2;

import account.AccountFragment;
import account.AccountMenuFragment;
import app.analytics.Analytics;
import android.app.Application;

import app.auth.AuthFragment;
import auth.AuthInfoFragment;
import broadcasts.BroadcastsFragment;
import cartoons.CartoonsFragment;
import catalog.CatalogFragment;
import channels.ChannelsFragment;
import app.collection.CollectionsFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import details.DetailsActionsFragment;
import details.DetailsFragment;
import favorites.FavoritesFragment;
import favorites.FavoritesRowsFragment;
import films.FilmsFragment;
import genres.GenresFragment;
import history.HistoryFragment;
import innova.films.android.tv.network.Api;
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
import java.util.Objects;
import module.ActivityModule;
import app.payment.PaymentFragment;
import payment.PaymentMethodsFragment;
import persons.PersonFragment;
import playback.PlaybackFragment;
import repository.AppRepository;
import repository.TariffRepository;
import repository.UserRepository;
import reviews.ReviewsFragment;
import app.home2.SearchFragment;
import serials.SerialsFragment;
import settings.SettingsFragment;
import settings.SettingsMenuFragment;
import app.tariff.TariffsFragment;
import update.UpdateManager;
import viewmodel.ViewModelFactory;
import news.NewsFragment;

/**
 * Holds the application-wide providers. The nested classes are per-screen injectors that read
 * their dependencies from this object through a reference passed to their constructors.
 */
public final class AppComponentImpl {
    public final Application application;
    /**
     * The fragment and activity fields are read whenever an activity-level inject builds its
     * injector map. Each one must be assigned before any such inject runs.
     */
    public ef.a_2<Object> catalogFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> searchFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> newsFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> genresFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> filmsFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> detailsFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> detailsActionsFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> serialsFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> playbackFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> playerSeasonsSeriesFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> reviewsFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> collectionsFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> favoritesFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> historyFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> favoritesRowsFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> cartoonsFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> personFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> settingsFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> settingsMenuFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> authInfoFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> tariffsFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> accountFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> paymentFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> paymentMethodsFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> authFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> broadcastsFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> channelsFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> accountMenuFragmentSubcomponentFactoryProvider;
    public ef.a_2<Object> mainActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> serialActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> launchActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> oneReviewActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> loginActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> noTariffActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> profileActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> updateNeededActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> broadcastPlayerActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> profilePlayerSettingsActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> tariffsActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> referralProgramActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> rulesActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> apkInstructionsActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> playerActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> filterActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> sortActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> limitationActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> balanceActivitySubcomponentFactoryProvider;
    public ef.a_2<Object> cardsActivitySubcomponentFactoryProvider;
    /**
     * Shared dependencies. Each inject below calls get() on these at injection time rather than
     * storing the result in the subcomponent.
     */
    public ef.a_2<Api> apiProvider;
    public ef.a_2<ViewModelFactory> viewModelFactoryProvider;
    public ef.a_2<AppRepository> appRepositoryProvider;

    /**
     * Only casts the instance: no field of CardsActivity is set. Any object other than a
     * CardsActivity fails the cast with ClassCastException.
     */
    public static final class CardsActivitySubcomponentImpl implements AndroidInjector {
        public CardsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CardsActivity activity) {}

        @Override
        public void inject(Object instance) {
            CardsActivity activity = (CardsActivity) instance;
        }
    }

    /**
     * Like the CardsActivity injector, this sets nothing. It only checks the type by casting.
     */
    public static final class BalanceActivitySubcomponentImpl implements AndroidInjector {
        public BalanceActivitySubcomponentImpl(AppComponentImpl appComponentImpl, BalanceActivity activity) {}

        @Override
        public void inject(Object instance) {
            BalanceActivity activity = (BalanceActivity) instance;
        }
    }

    /**
     * The MainActivity subcomponent and the fragment are accepted but not stored. The fragment's
     * dependencies come only from the application component.
     */
    public static final class MainAccountMenuFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        /**
         * Same body as the SerialActivity and BroadcastPlayerActivity variants of this injector.
         * Only the parent type of the second parameter differs.
         */
        public MainAccountMenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AccountMenuFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((AccountMenuFragment) instance).viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    /**
     * The parent subcomponent is ignored here as well. The view model factory comes from the
     * application component.
     */
    public static final class MainSettingsMenuFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public MainSettingsMenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SettingsMenuFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((SettingsMenuFragment) instance).viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    /**
     * Sets two fields, the view model factory and the user repository. The BroadcastPlayerActivity
     * variant below does the same.
     */
    public static final class MainDetailsActionsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public MainDetailsActionsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, DetailsActionsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            DetailsActionsFragment fragment = (DetailsActionsFragment) instance;
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
            fragment.userRepository = appComponentImpl.userRepositoryProvider.get();
        }
    }

    /**
     * Sets api, appRepository and updateManager on the activity.
     */
    public static final class ApkInstructionsActivitySubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public ApkInstructionsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ApkInstructionsActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ApkInstructionsActivity activity = (ApkInstructionsActivity) instance;
            activity.api = appComponentImpl.apiProvider.get();
            Analytics analytics = appComponentImpl.analyticsProvider.get();
            activity.appRepository = appComponentImpl.appRepositoryProvider.get();
            // updateManager is obtained through a static helper that takes the component, not
            // through a field of this component. It therefore takes no part in the field
            // initialisation order.
            activity.updateManager = AppComponentImpl.updateManager(appComponentImpl);
        }
    }

    /**
     * Same injection as the MainActivity variant. It differs only in the parent subcomponent type
     * it accepts and does not keep.
     */
    public static final class SerialAccountMenuFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public SerialAccountMenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SerialActivitySubcomponentImpl serialActivitySubcomponentImpl, AccountMenuFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((AccountMenuFragment) instance).viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    /**
     * Creates one injector per call to create. The activity is validated here, and the constructor
     * of the injector does no checking of its own.
     */
    public static final class ApkInstructionsActivitySubcomponentFactory implements AndroidInjector.Factory {
        public final AppComponentImpl appComponentImpl;

        public ApkInstructionsActivitySubcomponentFactory(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ApkInstructionsActivity activity = (ApkInstructionsActivity) instance;
            // A cast of null succeeds in Java, so this check is what stops a null instance. It
            // throws NullPointerException before any subcomponent is built around it.
            Objects.requireNonNull(activity);
            return new ApkInstructionsActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Sets only the view model factory.
     */
    public static final class ProfilePlayerSettingsActivitySubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public ProfilePlayerSettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ProfilePlayerSettingsActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((ProfilePlayerSettingsActivity) instance).viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    /**
     * Owns a full set of fragment factory providers, so fragments hosted in
     * BroadcastPlayerActivity are injected through this subcomponent.
     */
    public static final class BroadcastPlayerActivitySubcomponentImpl implements AndroidInjector {
        public final BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl = this;
        public final AppComponentImpl appComponentImpl;
        /**
         * These fields have the same names as the application-level ones. They are separate
         * instances, created per BroadcastPlayerActivity subcomponent in the constructor below.
         */
        public ef.a_2<Object> catalogFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> searchFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> newsFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> genresFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> filmsFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> detailsFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> detailsActionsFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> serialsFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> playbackFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> playerSeasonsSeriesFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> reviewsFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> collectionsFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> favoritesFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> historyFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> favoritesRowsFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> cartoonsFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> personFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> settingsFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> settingsMenuFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> authInfoFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> tariffsFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> accountFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> paymentFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> paymentMethodsFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> authFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> broadcastsFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> channelsFragmentSubcomponentFactoryProvider;
        public ef.a_2<Object> accountMenuFragmentSubcomponentFactoryProvider;

        /**
         * Every factory provider receives this subcomponent, not the application component. That
         * is why appComponentImpl is assigned first: it must already be set when the constructor
         * hands `this` out. The BroadcastPlayerActivityModule argument is never stored.
         */
        public BroadcastPlayerActivitySubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivity activity, BroadcastPlayerActivityModule activityModule) {
            this.appComponentImpl = appComponentImpl;
            catalogFragmentSubcomponentFactoryProvider = new BroadcastPlayerCatalogFragmentFactoryProvider(this);
            searchFragmentSubcomponentFactoryProvider = new BroadcastPlayerSearchFragmentFactoryProvider(this);
            newsFragmentSubcomponentFactoryProvider = new BroadcastPlayerNewsFragmentFactoryProvider(this);
            genresFragmentSubcomponentFactoryProvider = new BroadcastPlayerGenresFragmentFactoryProvider(this);
            filmsFragmentSubcomponentFactoryProvider = new BroadcastPlayerFilmsFragmentFactoryProvider(this);
            detailsFragmentSubcomponentFactoryProvider = new BroadcastPlayerDetailsFragmentFactoryProvider(this);
            detailsActionsFragmentSubcomponentFactoryProvider = new BroadcastPlayerDetailsActionsFragmentFactoryProvider(this);
            serialsFragmentSubcomponentFactoryProvider = new BroadcastPlayerSerialsFragmentFactoryProvider(this);
            playbackFragmentSubcomponentFactoryProvider = new BroadcastPlayerPlaybackFragmentFactoryProvider(this);
            playerSeasonsSeriesFragmentSubcomponentFactoryProvider = new BroadcastPlayerPlayerSeasonsSeriesFragmentFactoryProvider(this);
            reviewsFragmentSubcomponentFactoryProvider = new BroadcastPlayerReviewsFragmentFactoryProvider(this);
            collectionsFragmentSubcomponentFactoryProvider = new BroadcastPlayerCollectionsFragmentFactoryProvider(this);
            favoritesFragmentSubcomponentFactoryProvider = new BroadcastPlayerFavoritesFragmentFactoryProvider(this);
            historyFragmentSubcomponentFactoryProvider = new BroadcastPlayerHistoryFragmentFactoryProvider(this);
            favoritesRowsFragmentSubcomponentFactoryProvider = new BroadcastPlayerFavoritesRowsFragmentFactoryProvider(this);
            cartoonsFragmentSubcomponentFactoryProvider = new BroadcastPlayerCartoonsFragmentFactoryProvider(this);
            personFragmentSubcomponentFactoryProvider = new BroadcastPlayerPersonFragmentFactoryProvider(this);
            settingsFragmentSubcomponentFactoryProvider = new BroadcastPlayerSettingsFragmentFactoryProvider(this);
            settingsMenuFragmentSubcomponentFactoryProvider = new BroadcastPlayerSettingsMenuFragmentFactoryProvider(this);
            authInfoFragmentSubcomponentFactoryProvider = new BroadcastPlayerAuthInfoFragmentFactoryProvider(this);
            tariffsFragmentSubcomponentFactoryProvider = new BroadcastPlayerTariffsFragmentFactoryProvider(this);
            accountFragmentSubcomponentFactoryProvider = new BroadcastPlayerAccountFragmentFactoryProvider(this);
            paymentFragmentSubcomponentFactoryProvider = new BroadcastPlayerPaymentFragmentFactoryProvider(this);
            paymentMethodsFragmentSubcomponentFactoryProvider = new BroadcastPlayerPaymentMethodsFragmentFactoryProvider(this);
            authFragmentSubcomponentFactoryProvider = new BroadcastPlayerAuthFragmentFactoryProvider(this);
            broadcastsFragmentSubcomponentFactoryProvider = new BroadcastPlayerBroadcastsFragmentFactoryProvider(this);
            channelsFragmentSubcomponentFactoryProvider = new BroadcastPlayerChannelsFragmentFactoryProvider(this);
            accountMenuFragmentSubcomponentFactoryProvider = new BroadcastPlayerAccountMenuFragmentFactoryProvider(this);
        }

        /**
         * Installs the per-activity fragment injector first, then the repository.
         */
        @Override
        public void inject(Object instance) {
            BroadcastPlayerActivity activity = (BroadcastPlayerActivity) instance;
            // Injector factories keyed by class: this subcomponent's fragments, then the app's activities.
            t7.v_2.a_2 mapBuilder = t7.v_2.a(48);
            // The fragment entries read this subcomponent's own fields, declared above. The
            // activity entries further down read the same-named fields of appComponentImpl
            // instead. Mixing the two up would still compile, because both are typed as Object.
            mapBuilder.c(CatalogFragment.class, catalogFragmentSubcomponentFactoryProvider);
            mapBuilder.c(SearchFragment.class, searchFragmentSubcomponentFactoryProvider);
            mapBuilder.c(NewsFragment.class, newsFragmentSubcomponentFactoryProvider);
            mapBuilder.c(GenresFragment.class, genresFragmentSubcomponentFactoryProvider);
            mapBuilder.c(FilmsFragment.class, filmsFragmentSubcomponentFactoryProvider);
            mapBuilder.c(DetailsFragment.class, detailsFragmentSubcomponentFactoryProvider);
            mapBuilder.c(DetailsActionsFragment.class, detailsActionsFragmentSubcomponentFactoryProvider);
            mapBuilder.c(SerialsFragment.class, serialsFragmentSubcomponentFactoryProvider);
            mapBuilder.c(PlaybackFragment.class, playbackFragmentSubcomponentFactoryProvider);
            mapBuilder.c(PlayerSeasonsSeriesFragment.class, playerSeasonsSeriesFragmentSubcomponentFactoryProvider);
            mapBuilder.c(ReviewsFragment.class, reviewsFragmentSubcomponentFactoryProvider);
            mapBuilder.c(CollectionsFragment.class, collectionsFragmentSubcomponentFactoryProvider);
            mapBuilder.c(FavoritesFragment.class, favoritesFragmentSubcomponentFactoryProvider);
            mapBuilder.c(HistoryFragment.class, historyFragmentSubcomponentFactoryProvider);
            mapBuilder.c(FavoritesRowsFragment.class, favoritesRowsFragmentSubcomponentFactoryProvider);
            mapBuilder.c(CartoonsFragment.class, cartoonsFragmentSubcomponentFactoryProvider);
            mapBuilder.c(PersonFragment.class, personFragmentSubcomponentFactoryProvider);
            mapBuilder.c(SettingsFragment.class, settingsFragmentSubcomponentFactoryProvider);
            mapBuilder.c(SettingsMenuFragment.class, settingsMenuFragmentSubcomponentFactoryProvider);
            mapBuilder.c(AuthInfoFragment.class, authInfoFragmentSubcomponentFactoryProvider);
            mapBuilder.c(TariffsFragment.class, tariffsFragmentSubcomponentFactoryProvider);
            mapBuilder.c(AccountFragment.class, accountFragmentSubcomponentFactoryProvider);
            mapBuilder.c(PaymentFragment.class, paymentFragmentSubcomponentFactoryProvider);
            mapBuilder.c(PaymentMethodsFragment.class, paymentMethodsFragmentSubcomponentFactoryProvider);
            mapBuilder.c(AuthFragment.class, authFragmentSubcomponentFactoryProvider);
            mapBuilder.c(BroadcastsFragment.class, broadcastsFragmentSubcomponentFactoryProvider);
            mapBuilder.c(ChannelsFragment.class, channelsFragmentSubcomponentFactoryProvider);
            mapBuilder.c(AccountMenuFragment.class, accountMenuFragmentSubcomponentFactoryProvider);
            // The activity entries come from the application component, so this injector can also
            // serve every activity listed here. That includes BroadcastPlayerActivity itself.
            mapBuilder.c(MainActivity.class, appComponentImpl.mainActivitySubcomponentFactoryProvider);
            mapBuilder.c(SerialActivity.class, appComponentImpl.serialActivitySubcomponentFactoryProvider);
            mapBuilder.c(LaunchActivity.class, appComponentImpl.launchActivitySubcomponentFactoryProvider);
            mapBuilder.c(OneReviewActivity.class, appComponentImpl.oneReviewActivitySubcomponentFactoryProvider);
            mapBuilder.c(LoginActivity.class, appComponentImpl.loginActivitySubcomponentFactoryProvider);
            mapBuilder.c(NoTariffActivity.class, appComponentImpl.noTariffActivitySubcomponentFactoryProvider);
            mapBuilder.c(ProfileActivity.class, appComponentImpl.profileActivitySubcomponentFactoryProvider);
            mapBuilder.c(UpdateNeededActivity.class, appComponentImpl.updateNeededActivitySubcomponentFactoryProvider);
            mapBuilder.c(BroadcastPlayerActivity.class, appComponentImpl.broadcastPlayerActivitySubcomponentFactoryProvider);
            mapBuilder.c(ProfilePlayerSettingsActivity.class, appComponentImpl.profilePlayerSettingsActivitySubcomponentFactoryProvider);
            mapBuilder.c(TariffsActivity.class, appComponentImpl.tariffsActivitySubcomponentFactoryProvider);
            mapBuilder.c(ReferralProgramActivity.class, appComponentImpl.referralProgramActivitySubcomponentFactoryProvider);
            mapBuilder.c(RulesActivity.class, appComponentImpl.rulesActivitySubcomponentFactoryProvider);
            mapBuilder.c(ApkInstructionsActivity.class, appComponentImpl.apkInstructionsActivitySubcomponentFactoryProvider);
            mapBuilder.c(PlayerActivity.class, appComponentImpl.playerActivitySubcomponentFactoryProvider);
            mapBuilder.c(FilterActivity.class, appComponentImpl.filterActivitySubcomponentFactoryProvider);
            mapBuilder.c(SortActivity.class, appComponentImpl.sortActivitySubcomponentFactoryProvider);
            mapBuilder.c(LimitationActivity.class, appComponentImpl.limitationActivitySubcomponentFactoryProvider);
            mapBuilder.c(BalanceActivity.class, appComponentImpl.balanceActivitySubcomponentFactoryProvider);
            mapBuilder.c(CardsActivity.class, appComponentImpl.cardsActivitySubcomponentFactoryProvider);
            // The map is rebuilt on every call to inject. Injecting the same activity again gives
            // it a new DispatchingAndroidInjector in place of the old one.
            t7.v_2 injectorFactories = mapBuilder.a();
            t7.v_2 emptyMap = t7.o0_2.z;
            // The second constructor argument is the map keyed by class-name strings. Every screen
            // here is registered only in the first map, by Class.
            activity.androidInjector = new DispatchingAndroidInjector<>(injectorFactories, emptyMap);
            activity.appRepository = appComponentImpl.appRepositoryProvider.get();
            AppComponentImpl.updateManager(appComponentImpl);
        }
    }

    /**
     * Each BroadcastPlayer fragment injector accepts the activity subcomponent but keeps only
     * appComponentImpl. Its values therefore come from the same application-level providers that
     * the MainActivity and SerialActivity variants use.
     */
    public static final class BroadcastPlayerAccountMenuFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerAccountMenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, AccountMenuFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((AccountMenuFragment) instance).viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    /**
     * Sets api before the view model factory. Both come from application-level providers.
     */
    public static final class BroadcastPlayerChannelsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerChannelsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, ChannelsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ChannelsFragment fragment = (ChannelsFragment) instance;
            fragment.api = appComponentImpl.apiProvider.get();
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    /**
     * Same pair of dependencies as the channels fragment.
     */
    public static final class BroadcastPlayerBroadcastsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerBroadcastsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, BroadcastsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            BroadcastsFragment fragment = (BroadcastsFragment) instance;
            fragment.api = appComponentImpl.apiProvider.get();
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    public static final class BroadcastPlayerAuthFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerAuthFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, AuthFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((AuthFragment) instance).viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    public static final class BroadcastPlayerPaymentMethodsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerPaymentMethodsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, PaymentMethodsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((PaymentMethodsFragment) instance).viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    public static final class BroadcastPlayerPaymentFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerPaymentFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, PaymentFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((PaymentFragment) instance).viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    /**
     * Sets updateManager through the static helper, like ApkInstructionsActivity, alongside the
     * view model factory.
     */
    public static final class BroadcastPlayerAccountFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerAccountFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, AccountFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            AccountFragment fragment = (AccountFragment) instance;
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
            fragment.updateManager = AppComponentImpl.updateManager(appComponentImpl);
        }
    }

    public static final class BroadcastPlayerTariffsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerTariffsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, TariffsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((TariffsFragment) instance).viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    /**
     * Keeps no reference and sets no field. Its only effect is the cast, which throws for anything
     * but an AuthInfoFragment.
     */
    public static final class BroadcastPlayerAuthInfoFragmentSubcomponentImpl implements AndroidInjector {
        public BroadcastPlayerAuthInfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, AuthInfoFragment fragment) {}

        @Override
        public void inject(Object instance) {
            AuthInfoFragment fragment = (AuthInfoFragment) instance;
        }
    }

    public static final class BroadcastPlayerSettingsMenuFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerSettingsMenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, SettingsMenuFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((SettingsMenuFragment) instance).viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    public static final class BroadcastPlayerSettingsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, SettingsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((SettingsFragment) instance).viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    /**
     * This and the other fragment injectors that set userRepository read it from the application
     * component, in the same way as viewModelFactory.
     */
    public static final class BroadcastPlayerPersonFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerPersonFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, PersonFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            PersonFragment fragment = (PersonFragment) instance;
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
            fragment.userRepository = appComponentImpl.userRepositoryProvider.get();
        }
    }

    public static final class BroadcastPlayerCartoonsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerCartoonsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, CartoonsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            CartoonsFragment fragment = (CartoonsFragment) instance;
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
            fragment.userRepository = appComponentImpl.userRepositoryProvider.get();
        }
    }

    public static final class BroadcastPlayerFavoritesRowsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerFavoritesRowsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, FavoritesRowsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            FavoritesRowsFragment fragment = (FavoritesRowsFragment) instance;
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
            fragment.userRepository = appComponentImpl.userRepositoryProvider.get();
        }
    }

    public static final class BroadcastPlayerHistoryFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerHistoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, HistoryFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            HistoryFragment fragment = (HistoryFragment) instance;
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
            fragment.userRepository = appComponentImpl.userRepositoryProvider.get();
        }
    }

    public static final class BroadcastPlayerFavoritesFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerFavoritesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, FavoritesFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            FavoritesFragment fragment = (FavoritesFragment) instance;
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
            fragment.userRepository = appComponentImpl.userRepositoryProvider.get();
        }
    }

    public static final class BroadcastPlayerCollectionsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerCollectionsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, CollectionsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            CollectionsFragment fragment = (CollectionsFragment) instance;
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
            fragment.userRepository = appComponentImpl.userRepositoryProvider.get();
        }
    }

    /**
     * Sets api and the view model factory. It does not set the user repository.
     */
    public static final class BroadcastPlayerReviewsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerReviewsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, ReviewsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ReviewsFragment fragment = (ReviewsFragment) instance;
            fragment.api = appComponentImpl.apiProvider.get();
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    public static final class BroadcastPlayerPlayerSeasonsSeriesFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerPlayerSeasonsSeriesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, PlayerSeasonsSeriesFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((PlayerSeasonsSeriesFragment) instance).viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    public static final class BroadcastPlayerPlaybackFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerPlaybackFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, PlaybackFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((PlaybackFragment) instance).viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    public static final class BroadcastPlayerSerialsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerSerialsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, SerialsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            SerialsFragment fragment = (SerialsFragment) instance;
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
            fragment.userRepository = appComponentImpl.userRepositoryProvider.get();
        }
    }

    public static final class BroadcastPlayerDetailsActionsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerDetailsActionsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, DetailsActionsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            DetailsActionsFragment fragment = (DetailsActionsFragment) instance;
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
            fragment.userRepository = appComponentImpl.userRepositoryProvider.get();
        }
    }

    public static final class BroadcastPlayerDetailsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, DetailsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            DetailsFragment fragment = (DetailsFragment) instance;
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
            fragment.userRepository = appComponentImpl.userRepositoryProvider.get();
        }
    }

    public static final class BroadcastPlayerFilmsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerFilmsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, FilmsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            FilmsFragment fragment = (FilmsFragment) instance;
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
            fragment.userRepository = appComponentImpl.userRepositoryProvider.get();
        }
    }

    public static final class BroadcastPlayerGenresFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerGenresFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, GenresFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((GenresFragment) instance).viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    public static final class BroadcastPlayerNewsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerNewsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, NewsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((NewsFragment) instance).viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    public static final class BroadcastPlayerSearchFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerSearchFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, SearchFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((SearchFragment) instance).viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    public static final class BroadcastPlayerCatalogFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerCatalogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, CatalogFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            CatalogFragment fragment = (CatalogFragment) instance;
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
            fragment.userRepository = appComponentImpl.userRepositoryProvider.get();
        }
    }

    /**
     * Sets appRepository before api. Neither a view model factory nor a user repository is set.
     */
    public static final class UpdateNeededActivitySubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public UpdateNeededActivitySubcomponentImpl(AppComponentImpl appComponentImpl, UpdateNeededActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            UpdateNeededActivity activity = (UpdateNeededActivity) instance;
            activity.appRepository = appComponentImpl.appRepositoryProvider.get();
            activity.api = appComponentImpl.apiProvider.get();
        }
    }

    /**
     * Sets three dependencies, all from application-level providers.
     */
    public static final class ProfileActivitySubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public ProfileActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ProfileActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ProfileActivity activity = (ProfileActivity) instance;
            activity.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
            activity.appRepository = appComponentImpl.appRepositoryProvider.get();
            activity.userRepository = appComponentImpl.userRepositoryProvider.get();
        }
    }

    /**
     * Sets api and tariffRepository on the activity.
     */
    public static final class NoTariffActivitySubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public NoTariffActivitySubcomponentImpl(AppComponentImpl appComponentImpl, NoTariffActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            NoTariffActivity activity = (NoTariffActivity) instance;
            activity.api = appComponentImpl.apiProvider.get();
            Analytics analytics = appComponentImpl.analyticsProvider.get();
            activity.tariffRepository = appComponentImpl.tariffRepositoryProvider.get();
        }
    }
}
