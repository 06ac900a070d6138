/*
 * Wires dependencies into the app's activities and fragments through Dagger's Android injector
 * types. Each nested class implements AndroidInjector for one screen: its inject casts the passed
 * object to that screen's type and assigns fields from holders on the outer AppComponentImpl, read
 * with get(). The outer class keeps one holder per activity and fragment factory, plus shared
 * holders for the Api, the view-model factory, repositories, analytics, the account manager and
 * preferences. BroadcastPlayerActivitySubcomponentImpl and PlayerActivitySubcomponentImpl build
 * their own fragment factory holders in their constructors. In inject they pair those holders by
 * class with the outer component's activity holders, producing a DispatchingAndroidInjector stored
 * on the activity. Injectors read the outer holders when inject runs, so those holders must be set
 * before any injection.
 */
package app.di2;

import account.AccountFragment;
import account.AccountManager;
import account.AccountMenuFragment;
import android.app.Application;
import app.analytics.Analytics;
import app.auth.AuthFragment;
import app.collection.CollectionFragment;
import app.collection.CollectionsFragment;
import app.home2.SearchFragment;
import app.login.AuthCodeFragment;
import app.payment.PaymentFragment;
import app.tariff.TariffsFragment;
import audio.AudioTracksFragment;
import auth.AuthInfoFragment;
import broadcasts.BroadcastsFragment;
import cartoons.CartoonsFragment;
import catalog.CatalogFragment;
import catalog.CatalogListFragment;
import channels.ChannelsFragment;
import content.ContentFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import data.Preferences;
import description.DescriptionFragment;
import details.DetailsActionsFragment;
import details.DetailsFragment;
import episodes.EpisodesFragment;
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
import messages.MessageFragment;
import messages.MessageListFragment;
import module.ActivityModule;
import news.NewsFragment;
import payment.PaymentMethodsFragment;
import persons.PersonFragment;
import playback.PlaybackFragment;
import promo.PromoCodeFragment;
import quality.QualityFragment;
import quality.QualityOptionsFragment;
import recommendations.RecommendationsFragment;
import repository.AppRepository;
import repository.TariffRepository;
import repository.UserRepository;
import reviews.ReviewsFragment;
import serials.SerialsFragment;
import settings.SettingsFragment;
import settings.SettingsMenuFragment;
import subscription.SubscriptionFragment;
import subtitles.SubtitleSettingsFragment;
import subtitles.SubtitlesFragment;
import update.UpdateManager;
import util.ResourceProvider;
import viewmodel.ViewModelFactory;

/**
 * Central object of this injection graph. Nested injectors keep a reference to one instance and
 * read its public holder fields each time inject runs, not when they are built. A holder field
 * replaced after an injector was created is therefore seen by that injector's later injections.
 */
public final class AppComponentImpl {
    /**
     * The Application given to every ResourceProvider built by the static resourceProvider helper.
     * It is final, so all ResourceProviders made from one component wrap the same Application
     * instance.
     */
    public final Application application;
    /**
     * App-level fragment factory holders. BroadcastPlayerActivitySubcomponentImpl declares holders
     * with these same names and fills its own in its constructor, and its inject reads its own
     * copies rather than these fields.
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
     * Activity factory holders. The dispatching maps built in the activity subcomponents read
     * these by class at inject time. For example, the MainActivity key receives whatever
     * mainActivitySubcomponentFactoryProvider holds at that moment.
     */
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
     * Api holder. The ApkInstructions activity injector and the broadcast-player Channels,
     * Broadcasts and Reviews fragment injectors call get() on it once per injection.
     */
    public ef.a_2<Api> apiProvider;
    /**
     * View-model factory holder, read by nearly every fragment injector under the broadcast player
     * and main activity scopes. Each injection calls get() again, so whether two fragments share
     * one factory depends entirely on what this holder returns.
     */
    public ef.a_2<ViewModelFactory> viewModelFactoryProvider;
    /**
     * Read by the first ApkInstructions activity injector and by the broadcast player activity's
     * inject, which both assign it to an appRepository field.
     */
    public ef.a_2<AppRepository> appRepositoryProvider;
    /**
     * User repository holder. The broadcast-player detail, details-actions, person, cartoons,
     * favorites, favorites-rows, history, collections, serials, films and catalog fragment
     * injectors read it right after the view-model factory.
     */
    public ef.a_2<UserRepository> userRepositoryProvider;
    public ef.a_2<Analytics> analyticsProvider;
    public ef.a_2<AccountManager> accountManagerProvider;

    /**
     * Injects nothing into CardsActivity. The constructor stores neither argument and inject only
     * casts, so any other type throws ClassCastException, while null passes the cast and the call
     * returns with no effect.
     */
    public static final class CardsActivitySubcomponentImpl implements AndroidInjector {
        /**
         * Both arguments are dropped; this injector keeps no state at all, so one instance behaves
         * the same for any CardsActivity it is given.
         */
        public CardsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CardsActivity activity) {}

        @Override
        public void inject(Object instance) {
            CardsActivity activity = (CardsActivity) instance;
        }
    }

    /**
     * Same empty shape as the Cards injector. A BalanceActivity receives no fields, and the cast
     * in inject is the only check, failing with ClassCastException for a non-BalanceActivity
     * argument.
     */
    public static final class BalanceActivitySubcomponentImpl implements AndroidInjector {
        public BalanceActivitySubcomponentImpl(AppComponentImpl appComponentImpl, BalanceActivity activity) {}

        @Override
        public void inject(Object instance) {
            BalanceActivity activity = (BalanceActivity) instance;
        }
    }

    /**
     * Injector for an AccountMenuFragment under MainActivity's subcomponent. Only the app
     * component is kept, so the fragment gets its view-model factory from the same app-wide holder
     * used by the serial and broadcast-player AccountMenuFragment injectors.
     */
    public static final class MainAccountMenuFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        /**
         * The MainActivity subcomponent and the fragment are not stored. inject therefore acts on
         * whichever AccountMenuFragment it receives, not necessarily the one passed here.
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
     * SettingsMenuFragment under MainActivity. Like the broadcast-player variant, it reads only
     * the view-model factory holder, so the two differ only in the activity-subcomponent type
     * their constructor accepts.
     */
    public static final class MainSettingsMenuFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        /**
         * Keeps the app component and nothing else; the MainActivity subcomponent and fragment
         * arguments are discarded after construction.
         */
        public MainSettingsMenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SettingsMenuFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((SettingsMenuFragment) instance).viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    /**
     * DetailsActionsFragment under MainActivity. Both values come from app-wide holders, so this
     * fragment ends up with the same view-model factory and user repository source as under
     * BroadcastPlayerActivity.
     */
    public static final class MainDetailsActionsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public MainDetailsActionsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, DetailsActionsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            // The cast comes first: a wrong type throws ClassCastException before either field is
            // touched, so the fragment is never left half injected by a type error.
            DetailsActionsFragment fragment = (DetailsActionsFragment) instance;
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
            // The user repository is fetched on every inject call. Re-injecting the same fragment
            // replaces both fields with fresh get() results rather than keeping the earlier ones.
            fragment.userRepository = appComponentImpl.userRepositoryProvider.get();
        }
    }

    /**
     * Fills an ApkInstructionsActivity from the app component. api and appRepository come from
     * holders, while updateManager is produced by calling the static updateManager helper on the
     * outer class on each injection.
     */
    public static final class ApkInstructionsActivitySubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        /**
         * Only the component reference survives construction; the activity argument is not stored,
         * so inject works on whatever instance it is handed.
         */
        public ApkInstructionsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ApkInstructionsActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ApkInstructionsActivity activity = (ApkInstructionsActivity) instance;
            // api is assigned before appRepository and updateManager. If any later get() or the
            // helper throws, the activity keeps the values set so far.
            activity.api = appComponentImpl.apiProvider.get();
            Analytics analytics = appComponentImpl.analyticsProvider.get();
            activity.appRepository = appComponentImpl.appRepositoryProvider.get();
            // The helper receives the component itself rather than a holder, so how the update
            // manager is obtained is decided inside that helper, not by a holder field here.
            activity.updateManager = AppComponentImpl.updateManager(appComponentImpl);
        }
    }

    /**
     * Same injection as the MainActivity and broadcast-player AccountMenuFragment injectors. Only
     * the constructor's activity-subcomponent type differs, and that argument is not kept.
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
     * Implements Dagger's AndroidInjector.Factory for ApkInstructionsActivity. Each create call
     * builds a new ApkInstructionsActivitySubcomponentImpl bound to the component captured here.
     */
    public static final class ApkInstructionsActivitySubcomponentFactory implements AndroidInjector.Factory {
        public final AppComponentImpl appComponentImpl;

        /**
         * activityModule is accepted but not kept; created injectors inherit only the component
         * reference.
         */
        public ApkInstructionsActivitySubcomponentFactory(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // A non-ApkInstructionsActivity argument fails here with ClassCastException. A null
            // still passes, because a cast never rejects null.
            ApkInstructionsActivity activity = (ApkInstructionsActivity) instance;
            // This check rejects null with NullPointerException before an injector is built;
            // without it, a null activity would produce an injector whose inject later fails on
            // its own cast.
            Objects.requireNonNull(activity);
            return new ApkInstructionsActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Per-activity scope for BroadcastPlayerActivity. Its constructor creates 28 fragment factory
     * holders bound to this instance. Its inject joins those with the app component's 20 activity
     * holders into the DispatchingAndroidInjector stored on the activity.
     */
    public static final class BroadcastPlayerActivitySubcomponentImpl implements AndroidInjector {
        /**
         * Self reference equal to this. Field initializers run before the constructor body, so it
         * is already set when the holders below receive this.
         */
        public final BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl = this;
        public final AppComponentImpl appComponentImpl;
        /**
         * Fragment factory holders for this activity's scope. Each is assigned exactly once in the
         * constructor with a holder built from this subcomponent, and inject reads them from here
         * rather than from the outer component's fields of the same names.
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
         * The activity and the module are not stored. All 28 holders are created eagerly in this
         * constructor, so by the time inject runs none of them is still null.
         */
        public BroadcastPlayerActivitySubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivity activity, BroadcastPlayerActivityModule activityModule) {
            // appComponentImpl is assigned before any holder is built. Each holder gets this while
            // the constructor is still running, and this ordering guarantees the component
            // reference is already in place for them.
            this.appComponentImpl = appComponentImpl;
            // Each holder receives this subcomponent, not the app component. The fragment
            // injectors they lead to are therefore created within this activity's scope.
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
            // AccountMenuFragment's holder is the last of the 28 fragment holders built here; the
            // inject map adds the fragment keys in the same order before any activity keys.
            accountMenuFragmentSubcomponentFactoryProvider = new BroadcastPlayerAccountMenuFragmentFactoryProvider(this);
        }

        @Override
        public void inject(Object instance) {
            // Casting first means a wrong instance throws ClassCastException before any map is
            // built or any field on the activity is set.
            BroadcastPlayerActivity activity = (BroadcastPlayerActivity) instance;
            // Injector factories keyed by class: this subcomponent's fragments, then the app's activities.
            t7.v_2.a_2 mapBuilder = t7.v_2.a(48);
            // Keys are Class objects, so an entry matches the exact fragment class used as its
            // key. The value is this subcomponent's holder for that fragment.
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
            // Last fragment entry. Every fragment key above maps to a holder owned by this
            // subcomponent, while every key below maps to a holder owned by appComponentImpl.
            mapBuilder.c(AccountMenuFragment.class, accountMenuFragmentSubcomponentFactoryProvider);
            // Activity entries are read from the outer component at this moment. The resulting map
            // reflects the holders the component has when this inject runs, not when this
            // subcomponent was constructed.
            mapBuilder.c(MainActivity.class, appComponentImpl.mainActivitySubcomponentFactoryProvider);
            mapBuilder.c(SerialActivity.class, appComponentImpl.serialActivitySubcomponentFactoryProvider);
            mapBuilder.c(LaunchActivity.class, appComponentImpl.launchActivitySubcomponentFactoryProvider);
            mapBuilder.c(OneReviewActivity.class, appComponentImpl.oneReviewActivitySubcomponentFactoryProvider);
            mapBuilder.c(LoginActivity.class, appComponentImpl.loginActivitySubcomponentFactoryProvider);
            mapBuilder.c(NoTariffActivity.class, appComponentImpl.noTariffActivitySubcomponentFactoryProvider);
            mapBuilder.c(ProfileActivity.class, appComponentImpl.profileActivitySubcomponentFactoryProvider);
            mapBuilder.c(UpdateNeededActivity.class, appComponentImpl.updateNeededActivitySubcomponentFactoryProvider);
            // BroadcastPlayerActivity maps to the app-level factory for its own type, so this map
            // can also dispatch for another BroadcastPlayerActivity instance through the
            // component.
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
            // The value built after all 48 c calls is what reaches the dispatching injector below.
            t7.v_2 injectorFactories = mapBuilder.a();
            // The second map handed to DispatchingAndroidInjector comes from a static field and is
            // not built from this subcomponent. Only the first argument carries this activity's
            // entries.
            t7.v_2 emptyMap = t7.o0_2.z;
            // Dagger's DispatchingAndroidInjector looks a factory up by the injected object's
            // class and throws when none is bound. A new fragment type used in this activity
            // therefore needs both a holder field and a c entry above.
            activity.androidInjector = new DispatchingAndroidInjector<>(injectorFactories, emptyMap);
            // appRepository is set after the dispatching injector and independently of it. It
            // comes from the same app-wide holder the ApkInstructions activity injector uses.
            activity.appRepository = appComponentImpl.appRepositoryProvider.get();
            AppComponentImpl.updateManager(appComponentImpl);
        }
    }

    /**
     * AccountMenuFragment under BroadcastPlayerActivity. Its injection matches the MainActivity
     * and SerialActivity variants: only the view-model factory, taken from the app component.
     */
    public static final class BroadcastPlayerAccountMenuFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        /**
         * The broadcast-player subcomponent argument is not stored. Although created through that
         * activity's scope, this injector reads only app-wide holders.
         */
        public BroadcastPlayerAccountMenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, AccountMenuFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((AccountMenuFragment) instance).viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    /**
     * ChannelsFragment in the broadcast player gets api then viewModelFactory. The PlayerActivity
     * ChannelsFragment injector sets contentRepository instead of api, so the same fragment class
     * is filled differently depending on its host.
     */
    public static final class BroadcastPlayerChannelsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerChannelsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, ChannelsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            // A wrong type throws ClassCastException here, before api or viewModelFactory is
            // written.
            ChannelsFragment fragment = (ChannelsFragment) instance;
            fragment.api = appComponentImpl.apiProvider.get();
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
        }
    }

    /**
     * BroadcastsFragment receives the same pair as ChannelsFragment in this scope: the Api and
     * then the view-model factory, both from app-wide holders.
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

    /**
     * AuthFragment under the broadcast player gets only viewModelFactory. The PlayerActivity
     * AuthFragment injector also sets resourceProvider, so a field used only by that variant stays
     * unset here.
     */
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

    /**
     * PaymentMethodsFragment needs only the view-model factory; no Api or repository is assigned
     * in this scope.
     */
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

    /**
     * Only viewModelFactory is set here, whereas PlayerPaymentFragmentSubcomponentImpl assigns api
     * before it. A PaymentFragment hosted by the broadcast player therefore never gets api from
     * this injector.
     */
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
     * AccountFragment gets the view-model factory plus an update manager produced by the outer
     * static updateManager helper.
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
            // The helper is called on each injection with the component. Whether two
            // AccountFragments share one update manager depends on that helper, not on a holder
            // here.
            fragment.updateManager = AppComponentImpl.updateManager(appComponentImpl);
        }
    }

    /**
     * TariffsFragment under the broadcast player is filled with the view-model factory alone.
     */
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
     * Injects nothing. inject only casts, so a non-AuthInfoFragment throws ClassCastException and
     * a null argument returns silently.
     */
    public static final class BroadcastPlayerAuthInfoFragmentSubcomponentImpl implements AndroidInjector {
        /**
         * The constructor keeps none of its three arguments; this is the only broadcast-player
         * fragment injector here with no component field.
         */
        public BroadcastPlayerAuthInfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, AuthInfoFragment fragment) {}

        @Override
        public void inject(Object instance) {
            AuthInfoFragment fragment = (AuthInfoFragment) instance;
        }
    }

    /**
     * SettingsMenuFragment in the broadcast-player scope. It reads the same single holder as the
     * MainActivity variant, so both hosts give it an identical dependency.
     */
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

    /**
     * SettingsFragment gets only viewModelFactory here; the PlayerActivity SettingsFragment
     * injector does the same, so this fragment is filled identically under both hosts.
     */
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
     * PersonFragment follows the common two-field pattern of this scope: view-model factory first,
     * then user repository, both re-fetched on every inject call.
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

    /**
     * CartoonsFragment is filled with the view-model factory and user repository. Injecting the
     * same fragment twice overwrites both fields with new get() results.
     */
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

    /**
     * FavoritesRowsFragment uses the same pair as FavoritesFragment in this scope, so both
     * favorites screens read user data from one app-wide holder.
     */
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

    /**
     * HistoryFragment under the broadcast player reads userRepository. Its PlayerActivity
     * counterpart reads contentRepository instead, so the repository field that gets set depends
     * on the host scope.
     */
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

    /**
     * FavoritesFragment here receives userRepository. Under PlayerActivity the same class receives
     * contentRepository, so code in the fragment must cope with whichever field its host filled.
     */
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

    /**
     * CollectionsFragment gets the view-model factory and user repository; the PlayerActivity
     * variant swaps the repository for contentRepository.
     */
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
     * ReviewsFragment is the one fragment in this scope that gets api alongside viewModelFactory
     * without a repository; api is written first.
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

    /**
     * PlayerSeasonsSeriesFragment receives only the view-model factory, the same as its
     * PlayerActivity counterpart, so its injection does not depend on which player hosts it.
     */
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

    /**
     * PlaybackFragment is filled with the view-model factory alone; no Api or repository reaches
     * it through this injector.
     */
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

    /**
     * SerialsFragment follows the view-model factory then user repository order shared by the
     * catalog-style fragments in this scope.
     */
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

    /**
     * Duplicates the MainActivity DetailsActionsFragment injection exactly. Only the
     * activity-subcomponent type in the constructor differs, and it is not kept.
     */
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

    /**
     * DetailsFragment under the broadcast player gets userRepository as well. The PlayerActivity
     * DetailsFragment injector sets viewModelFactory only.
     */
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

    /**
     * FilmsFragment gets both the view-model factory and the user repository from app-wide
     * holders, fetched anew on each inject call.
     */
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

    /**
     * GenresFragment gets only the view-model factory here. The PlayerActivity variant adds
     * contentRepository, so the repository field stays unset when the broadcast player hosts it.
     */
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

    /**
     * NewsFragment is filled with the view-model factory alone. It has no counterpart key in the
     * PlayerActivity map.
     */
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

    /**
     * SearchFragment needs only the view-model factory in this scope, the same as under
     * PlayerActivity.
     */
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

    /**
     * CatalogFragment here is given userRepository. Under PlayerActivity it receives
     * contentRepository, so the same fragment class holds different repositories depending on the
     * host.
     */
    public static final class BroadcastPlayerCatalogFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public BroadcastPlayerCatalogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, CatalogFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            // The cast happens before either field write, so a mismatched instance throws
            // ClassCastException without partly filling the fragment.
            CatalogFragment fragment = (CatalogFragment) instance;
            fragment.viewModelFactory = appComponentImpl.viewModelFactoryProvider.get();
            fragment.userRepository = appComponentImpl.userRepositoryProvider.get();
        }
    }

    public final Application application;
    /**
     * Second family of factory holders, suffixed InjectorFactoryProvider. The activity holders of
     * this family are what PlayerActivitySubcomponentImpl's inject reads by class.
     */
    public ef.a_2<Object> contentFragmentInjectorFactoryProvider;
    public ef.a_2<Object> detailsFragmentInjectorFactoryProvider;
    public ef.a_2<Object> descriptionFragmentInjectorFactoryProvider;
    public ef.a_2<Object> settingsFragmentInjectorFactoryProvider;
    public ef.a_2<Object> episodesFragmentInjectorFactoryProvider;
    public ef.a_2<Object> catalogFragmentInjectorFactoryProvider;
    public ef.a_2<Object> catalogListFragmentInjectorFactoryProvider;
    public ef.a_2<Object> favoritesFragmentInjectorFactoryProvider;
    public ef.a_2<Object> searchFragmentInjectorFactoryProvider;
    public ef.a_2<Object> playerSeasonsSeriesFragmentInjectorFactoryProvider;
    public ef.a_2<Object> subscriptionFragmentInjectorFactoryProvider;
    public ef.a_2<Object> historyFragmentInjectorFactoryProvider;
    public ef.a_2<Object> collectionFragmentInjectorFactoryProvider;
    public ef.a_2<Object> channelsFragmentInjectorFactoryProvider;
    public ef.a_2<Object> collectionsFragmentInjectorFactoryProvider;
    public ef.a_2<Object> recommendationsFragmentInjectorFactoryProvider;
    public ef.a_2<Object> genresFragmentInjectorFactoryProvider;
    public ef.a_2<Object> qualityFragmentInjectorFactoryProvider;
    public ef.a_2<Object> qualityOptionsFragmentInjectorFactoryProvider;
    public ef.a_2<Object> messageFragmentInjectorFactoryProvider;
    public ef.a_2<Object> audioTracksFragmentInjectorFactoryProvider;
    public ef.a_2<Object> authFragmentInjectorFactoryProvider;
    public ef.a_2<Object> subtitlesFragmentInjectorFactoryProvider;
    public ef.a_2<Object> subtitleSettingsFragmentInjectorFactoryProvider;
    public ef.a_2<Object> messageListFragmentInjectorFactoryProvider;
    public ef.a_2<Object> paymentFragmentInjectorFactoryProvider;
    public ef.a_2<Object> promoCodeFragmentInjectorFactoryProvider;
    public ef.a_2<Object> authCodeFragmentInjectorFactoryProvider;
    /**
     * Activity holders read when PlayerActivitySubcomponentImpl builds its dispatching map. Each
     * must be set on the component before a PlayerActivity is injected.
     */
    public ef.a_2<Object> mainActivityInjectorFactoryProvider;
    public ef.a_2<Object> serialActivityInjectorFactoryProvider;
    public ef.a_2<Object> launchActivityInjectorFactoryProvider;
    public ef.a_2<Object> oneReviewActivityInjectorFactoryProvider;
    public ef.a_2<Object> loginActivityInjectorFactoryProvider;
    public ef.a_2<Object> noTariffActivityInjectorFactoryProvider;
    public ef.a_2<Object> profileActivityInjectorFactoryProvider;
    public ef.a_2<Object> updateNeededActivityInjectorFactoryProvider;
    public ef.a_2<Object> broadcastPlayerActivityInjectorFactoryProvider;
    public ef.a_2<Object> profilePlayerSettingsActivityInjectorFactoryProvider;
    public ef.a_2<Object> tariffsActivityInjectorFactoryProvider;
    public ef.a_2<Object> referralProgramActivityInjectorFactoryProvider;
    public ef.a_2<Object> rulesActivityInjectorFactoryProvider;
    public ef.a_2<Object> apkInstructionsActivityInjectorFactoryProvider;
    public ef.a_2<Object> playerActivityInjectorFactoryProvider;
    public ef.a_2<Object> filterActivityInjectorFactoryProvider;
    public ef.a_2<Object> sortActivityInjectorFactoryProvider;
    public ef.a_2<Object> limitationActivityInjectorFactoryProvider;
    public ef.a_2<Object> balanceActivityInjectorFactoryProvider;
    public ef.a_2<Object> cardsActivityInjectorFactoryProvider;
    public ef.a_2<ViewModelFactory> viewModelFactoryProvider;
    /**
     * Preferences holder, read with get() by the ApkInstructions activity injector that also sets
     * resourceProvider.
     */
    public ef.a_2<Preferences> preferencesProvider;

    /**
     * RecommendationsFragment injector taking the broadcast-player subcomponent. It stores only
     * the component, and fills the view-model factory and contentRepository from it.
     */
    public static final class BroadcastPlayerRecommendationsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        /**
         * The broadcast-player subcomponent and the fragment are not kept; inject uses only the
         * component reference.
         */
        public BroadcastPlayerRecommendationsFragmentSubcomponentImpl(AppComponentImpl component, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, RecommendationsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            RecommendationsFragment fragment = (RecommendationsFragment) instance;
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.contentRepository = component.contentRepositoryProvider.get();
        }
    }

    /**
     * EpisodesFragment injector created through the broadcast-player scope. It fills the same two
     * fields as the PlayerActivity EpisodesFragment injector.
     */
    public static final class BroadcastPlayerEpisodesFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public BroadcastPlayerEpisodesFragmentSubcomponentImpl(AppComponentImpl component, BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl, EpisodesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            EpisodesFragment fragment = (EpisodesFragment) instance;
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.contentRepository = component.contentRepositoryProvider.get();
        }
    }

    /**
     * AuthCodeFragment hosted by LoginActivity's subcomponent. It reads only the view-model
     * factory, matching PlayerAuthCodeFragmentSubcomponentImpl.
     */
    public static final class LoginAuthCodeFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        /**
         * The login subcomponent is passed but not stored, so the injected view-model factory
         * comes from the app component, not from any login-specific holder.
         */
        public LoginAuthCodeFragmentSubcomponentImpl(AppComponentImpl component, LoginActivitySubcomponentImpl loginActivitySubcomponentImpl, AuthCodeFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((AuthCodeFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * Builds a new ResourceProvider on every call from the component's application. PlayerActivity
     * and each injected player AuthFragment or ApkInstructionsActivity therefore get separate
     * ResourceProvider instances that all wrap one Application.
     */
    public static ResourceProvider resourceProvider(AppComponentImpl component) {
        return new ResourceProvider(component.application);
    }

    /**
     * Per-activity scope for PlayerActivity. The constructor creates 28 fragment factory holders
     * bound to this subcomponent; inject merges them with the component's 20 activity holders into
     * the activity's DispatchingAndroidInjector and sets its resourceProvider.
     */
    public static final class PlayerActivitySubcomponentImpl implements AndroidInjector {
        /**
         * Self reference, assigned by the field initializer before the constructor body, so it
         * already equals this when the holders receive this.
         */
        public final PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl = this;
        public final AppComponentImpl component;
        /**
         * Filled once each in the constructor; inject reads these fields, not the outer
         * component's fields of the same names, for the fragment keys.
         */
        public ef.a_2<Object> contentFragmentInjectorFactoryProvider;
        public ef.a_2<Object> detailsFragmentInjectorFactoryProvider;
        public ef.a_2<Object> descriptionFragmentInjectorFactoryProvider;
        public ef.a_2<Object> settingsFragmentInjectorFactoryProvider;
        public ef.a_2<Object> episodesFragmentInjectorFactoryProvider;
        public ef.a_2<Object> catalogFragmentInjectorFactoryProvider;
        public ef.a_2<Object> catalogListFragmentInjectorFactoryProvider;
        public ef.a_2<Object> favoritesFragmentInjectorFactoryProvider;
        public ef.a_2<Object> searchFragmentInjectorFactoryProvider;
        public ef.a_2<Object> playerSeasonsSeriesFragmentInjectorFactoryProvider;
        public ef.a_2<Object> subscriptionFragmentInjectorFactoryProvider;
        public ef.a_2<Object> historyFragmentInjectorFactoryProvider;
        public ef.a_2<Object> collectionFragmentInjectorFactoryProvider;
        public ef.a_2<Object> channelsFragmentInjectorFactoryProvider;
        public ef.a_2<Object> collectionsFragmentInjectorFactoryProvider;
        public ef.a_2<Object> recommendationsFragmentInjectorFactoryProvider;
        public ef.a_2<Object> genresFragmentInjectorFactoryProvider;
        public ef.a_2<Object> qualityFragmentInjectorFactoryProvider;
        public ef.a_2<Object> qualityOptionsFragmentInjectorFactoryProvider;
        public ef.a_2<Object> messageFragmentInjectorFactoryProvider;
        public ef.a_2<Object> audioTracksFragmentInjectorFactoryProvider;
        public ef.a_2<Object> authFragmentInjectorFactoryProvider;
        public ef.a_2<Object> subtitlesFragmentInjectorFactoryProvider;
        public ef.a_2<Object> subtitleSettingsFragmentInjectorFactoryProvider;
        public ef.a_2<Object> messageListFragmentInjectorFactoryProvider;
        public ef.a_2<Object> paymentFragmentInjectorFactoryProvider;
        public ef.a_2<Object> promoCodeFragmentInjectorFactoryProvider;
        public ef.a_2<Object> authCodeFragmentInjectorFactoryProvider;

        /**
         * The activity and the FragmentSubcomponentFactory argument are not stored. Only the
         * component is kept, and it is assigned before any holder is built.
         */
        public PlayerActivitySubcomponentImpl(AppComponentImpl component, PlayerActivity activity, FragmentSubcomponentFactory marker) {
            this.component = component;
            // Each holder receives this subcomponent while the constructor is still running. The
            // component field was set just before, so it is already available through this.
            contentFragmentInjectorFactoryProvider = new PlayerContentFragmentFactoryProvider(this);
            detailsFragmentInjectorFactoryProvider = new PlayerDetailsFragmentFactoryProvider(this);
            descriptionFragmentInjectorFactoryProvider = new PlayerDescriptionFragmentFactoryProvider(this);
            settingsFragmentInjectorFactoryProvider = new PlayerSettingsFragmentFactoryProvider(this);
            episodesFragmentInjectorFactoryProvider = new PlayerEpisodesFragmentFactoryProvider(this);
            catalogFragmentInjectorFactoryProvider = new PlayerCatalogFragmentFactoryProvider(this);
            catalogListFragmentInjectorFactoryProvider = new PlayerCatalogListFragmentFactoryProvider(this);
            favoritesFragmentInjectorFactoryProvider = new PlayerFavoritesFragmentFactoryProvider(this);
            searchFragmentInjectorFactoryProvider = new PlayerSearchFragmentFactoryProvider(this);
            // The seasons-and-series holder for this scope. It is registered below under
            // PlayerSeasonsSeriesFragment.class in the dispatching map.
            playerSeasonsSeriesFragmentInjectorFactoryProvider = new PlayerSeasonsSeriesFragmentFactoryProvider(this);
            subscriptionFragmentInjectorFactoryProvider = new PlayerSubscriptionFragmentFactoryProvider(this);
            historyFragmentInjectorFactoryProvider = new PlayerHistoryFragmentFactoryProvider(this);
            collectionFragmentInjectorFactoryProvider = new PlayerCollectionFragmentFactoryProvider(this);
            channelsFragmentInjectorFactoryProvider = new PlayerChannelsFragmentFactoryProvider(this);
            collectionsFragmentInjectorFactoryProvider = new PlayerCollectionsFragmentFactoryProvider(this);
            recommendationsFragmentInjectorFactoryProvider = new PlayerRecommendationsFragmentFactoryProvider(this);
            genresFragmentInjectorFactoryProvider = new PlayerGenresFragmentFactoryProvider(this);
            qualityFragmentInjectorFactoryProvider = new PlayerQualityFragmentFactoryProvider(this);
            qualityOptionsFragmentInjectorFactoryProvider = new PlayerQualityOptionsFragmentFactoryProvider(this);
            messageFragmentInjectorFactoryProvider = new PlayerMessageFragmentFactoryProvider(this);
            audioTracksFragmentInjectorFactoryProvider = new PlayerAudioTracksFragmentFactoryProvider(this);
            authFragmentInjectorFactoryProvider = new PlayerAuthFragmentFactoryProvider(this);
            subtitlesFragmentInjectorFactoryProvider = new PlayerSubtitlesFragmentFactoryProvider(this);
            subtitleSettingsFragmentInjectorFactoryProvider = new PlayerSubtitleSettingsFragmentFactoryProvider(this);
            messageListFragmentInjectorFactoryProvider = new PlayerMessageListFragmentFactoryProvider(this);
            paymentFragmentInjectorFactoryProvider = new PlayerPaymentFragmentFactoryProvider(this);
            promoCodeFragmentInjectorFactoryProvider = new PlayerPromoCodeFragmentFactoryProvider(this);
            // AuthCodeFragment's holder is the last of the 28 built here, and the inject map adds
            // its key last among the fragments.
            authCodeFragmentInjectorFactoryProvider = new PlayerAuthCodeFragmentFactoryProvider(this);
        }

        @Override
        public void inject(Object instance) {
            // The cast runs first, so passing anything but a PlayerActivity throws
            // ClassCastException before the map is built or the activity is changed.
            PlayerActivity activity = (PlayerActivity) instance;
            // Fragment injectors of this activity followed by the activity injectors of the app component
            t7.v_2.a_2 mapBuilder = t7.v_2.a(48);
            // Keys are the exact fragment classes. A fragment class not listed among these 28 has
            // no factory in this activity's injector.
            mapBuilder.c(ContentFragment.class, contentFragmentInjectorFactoryProvider);
            mapBuilder.c(DetailsFragment.class, detailsFragmentInjectorFactoryProvider);
            mapBuilder.c(DescriptionFragment.class, descriptionFragmentInjectorFactoryProvider);
            mapBuilder.c(SettingsFragment.class, settingsFragmentInjectorFactoryProvider);
            mapBuilder.c(EpisodesFragment.class, episodesFragmentInjectorFactoryProvider);
            mapBuilder.c(CatalogFragment.class, catalogFragmentInjectorFactoryProvider);
            mapBuilder.c(CatalogListFragment.class, catalogListFragmentInjectorFactoryProvider);
            mapBuilder.c(FavoritesFragment.class, favoritesFragmentInjectorFactoryProvider);
            mapBuilder.c(SearchFragment.class, searchFragmentInjectorFactoryProvider);
            mapBuilder.c(PlayerSeasonsSeriesFragment.class, playerSeasonsSeriesFragmentInjectorFactoryProvider);
            mapBuilder.c(SubscriptionFragment.class, subscriptionFragmentInjectorFactoryProvider);
            mapBuilder.c(HistoryFragment.class, historyFragmentInjectorFactoryProvider);
            mapBuilder.c(CollectionFragment.class, collectionFragmentInjectorFactoryProvider);
            mapBuilder.c(ChannelsFragment.class, channelsFragmentInjectorFactoryProvider);
            mapBuilder.c(CollectionsFragment.class, collectionsFragmentInjectorFactoryProvider);
            mapBuilder.c(RecommendationsFragment.class, recommendationsFragmentInjectorFactoryProvider);
            mapBuilder.c(GenresFragment.class, genresFragmentInjectorFactoryProvider);
            mapBuilder.c(QualityFragment.class, qualityFragmentInjectorFactoryProvider);
            mapBuilder.c(QualityOptionsFragment.class, qualityOptionsFragmentInjectorFactoryProvider);
            mapBuilder.c(MessageFragment.class, messageFragmentInjectorFactoryProvider);
            mapBuilder.c(AudioTracksFragment.class, audioTracksFragmentInjectorFactoryProvider);
            mapBuilder.c(AuthFragment.class, authFragmentInjectorFactoryProvider);
            mapBuilder.c(SubtitlesFragment.class, subtitlesFragmentInjectorFactoryProvider);
            mapBuilder.c(SubtitleSettingsFragment.class, subtitleSettingsFragmentInjectorFactoryProvider);
            mapBuilder.c(MessageListFragment.class, messageListFragmentInjectorFactoryProvider);
            mapBuilder.c(PaymentFragment.class, paymentFragmentInjectorFactoryProvider);
            mapBuilder.c(PromoCodeFragment.class, promoCodeFragmentInjectorFactoryProvider);
            mapBuilder.c(AuthCodeFragment.class, authCodeFragmentInjectorFactoryProvider);
            // From here on the values come from the component's activity holders, read at this
            // call. The map captures their current contents, including PlayerActivity's own
            // factory.
            mapBuilder.c(MainActivity.class, component.mainActivityInjectorFactoryProvider);
            mapBuilder.c(SerialActivity.class, component.serialActivityInjectorFactoryProvider);
            mapBuilder.c(LaunchActivity.class, component.launchActivityInjectorFactoryProvider);
            mapBuilder.c(OneReviewActivity.class, component.oneReviewActivityInjectorFactoryProvider);
            mapBuilder.c(LoginActivity.class, component.loginActivityInjectorFactoryProvider);
            mapBuilder.c(NoTariffActivity.class, component.noTariffActivityInjectorFactoryProvider);
            mapBuilder.c(ProfileActivity.class, component.profileActivityInjectorFactoryProvider);
            mapBuilder.c(UpdateNeededActivity.class, component.updateNeededActivityInjectorFactoryProvider);
            mapBuilder.c(BroadcastPlayerActivity.class, component.broadcastPlayerActivityInjectorFactoryProvider);
            mapBuilder.c(ProfilePlayerSettingsActivity.class, component.profilePlayerSettingsActivityInjectorFactoryProvider);
            mapBuilder.c(TariffsActivity.class, component.tariffsActivityInjectorFactoryProvider);
            mapBuilder.c(ReferralProgramActivity.class, component.referralProgramActivityInjectorFactoryProvider);
            mapBuilder.c(RulesActivity.class, component.rulesActivityInjectorFactoryProvider);
            mapBuilder.c(ApkInstructionsActivity.class, component.apkInstructionsActivityInjectorFactoryProvider);
            mapBuilder.c(PlayerActivity.class, component.playerActivityInjectorFactoryProvider);
            mapBuilder.c(FilterActivity.class, component.filterActivityInjectorFactoryProvider);
            mapBuilder.c(SortActivity.class, component.sortActivityInjectorFactoryProvider);
            mapBuilder.c(LimitationActivity.class, component.limitationActivityInjectorFactoryProvider);
            mapBuilder.c(BalanceActivity.class, component.balanceActivityInjectorFactoryProvider);
            mapBuilder.c(CardsActivity.class, component.cardsActivityInjectorFactoryProvider);
            // The value built after all 48 entries is the class-keyed argument given to the
            // dispatching injector.
            t7.v_2 injectorFactories = mapBuilder.a();
            t7.v_2 emptyMap = t7.o0_2.z;
            // Dagger's DispatchingAndroidInjector throws when asked to inject a class with no
            // bound factory. Adding a new fragment to PlayerActivity requires a holder field, its
            // construction, and a c entry here.
            activity.androidInjector = new DispatchingAndroidInjector<>(injectorFactories, emptyMap);
            // resourceProvider is set after the dispatching injector; the helper builds a new
            // instance, so this activity does not share its ResourceProvider with fragments
            // injected later.
            activity.resourceProvider = AppComponentImpl.resourceProvider(component);
        }
    }

    /**
     * AuthCodeFragment under PlayerActivity. It is filled exactly as under LoginActivity, with
     * only the view-model factory.
     */
    public static final class PlayerAuthCodeFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerAuthCodeFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, AuthCodeFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((AuthCodeFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * PromoCodeFragment gets api before viewModelFactory. If the first get() throws, neither field
     * is set, because the first assignment never completes.
     */
    public static final class PlayerPromoCodeFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerPromoCodeFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, PromoCodeFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            PromoCodeFragment fragment = (PromoCodeFragment) instance;
            fragment.api = component.apiProvider.get();
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * PaymentFragment under PlayerActivity receives api as well as the view-model factory, unlike
     * the broadcast-player injector for the same class.
     */
    public static final class PlayerPaymentFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerPaymentFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, PaymentFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            PaymentFragment fragment = (PaymentFragment) instance;
            fragment.api = component.apiProvider.get();
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * MessageListFragment needs only the view-model factory; MessageFragment, its neighbour in
     * this scope, receives nothing.
     */
    public static final class PlayerMessageListFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerMessageListFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, MessageListFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((MessageListFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * SubtitleSettingsFragment gets the view-model factory alone, the same as SubtitlesFragment
     * below.
     */
    public static final class PlayerSubtitleSettingsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerSubtitleSettingsFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, SubtitleSettingsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((SubtitleSettingsFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * SubtitlesFragment is filled with only the view-model factory from the component.
     */
    public static final class PlayerSubtitlesFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerSubtitlesFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, SubtitlesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((SubtitlesFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * AuthFragment under PlayerActivity gets the view-model factory and a ResourceProvider. The
     * broadcast-player variant sets only the first.
     */
    public static final class PlayerAuthFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerAuthFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, AuthFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            AuthFragment fragment = (AuthFragment) instance;
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            // The helper builds a new ResourceProvider on every call, so each injected
            // AuthFragment holds its own instance wrapping the shared Application.
            fragment.resourceProvider = AppComponentImpl.resourceProvider(component);
        }
    }

    /**
     * AudioTracksFragment is filled with the view-model factory alone.
     */
    public static final class PlayerAudioTracksFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerAudioTracksFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, AudioTracksFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((AudioTracksFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * Injects nothing: the constructor keeps no arguments and inject only casts. A
     * non-MessageFragment throws ClassCastException, and null passes with no effect.
     */
    public static final class PlayerMessageFragmentSubcomponentImpl implements AndroidInjector {
        public PlayerMessageFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, MessageFragment fragment) {}

        @Override
        public void inject(Object instance) {
            MessageFragment fragment = (MessageFragment) instance;
        }
    }

    /**
     * QualityOptionsFragment and QualityFragment below are each given only the view-model factory
     * from the component.
     */
    public static final class PlayerQualityOptionsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerQualityOptionsFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, QualityOptionsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((QualityOptionsFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * QualityFragment receives the view-model factory only, so any other dependency must reach it
     * through that factory.
     */
    public static final class PlayerQualityFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerQualityFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, QualityFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((QualityFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * GenresFragment under PlayerActivity gets contentRepository in addition to the view-model
     * factory; the broadcast-player variant sets only the latter.
     */
    public static final class PlayerGenresFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerGenresFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, GenresFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            GenresFragment fragment = (GenresFragment) instance;
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.contentRepository = component.contentRepositoryProvider.get();
        }
    }

    /**
     * RecommendationsFragment under PlayerActivity. It fills the same two fields as the
     * broadcast-player-named Recommendations injector, reading the view-model factory first and
     * then contentRepository.
     */
    public static final class PlayerRecommendationsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerRecommendationsFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, RecommendationsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            RecommendationsFragment fragment = (RecommendationsFragment) instance;
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.contentRepository = component.contentRepositoryProvider.get();
        }
    }

    /**
     * CollectionsFragment under PlayerActivity receives contentRepository where the
     * broadcast-player injector gives userRepository.
     */
    public static final class PlayerCollectionsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerCollectionsFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, CollectionsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            CollectionsFragment fragment = (CollectionsFragment) instance;
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.contentRepository = component.contentRepositoryProvider.get();
        }
    }

    /**
     * ChannelsFragment under PlayerActivity gets contentRepository instead of the api that the
     * broadcast-player injector sets.
     */
    public static final class PlayerChannelsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerChannelsFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, ChannelsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ChannelsFragment fragment = (ChannelsFragment) instance;
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.contentRepository = component.contentRepositoryProvider.get();
        }
    }

    /**
     * CollectionFragment (singular) exists only in this scope's map and is filled with the
     * view-model factory and contentRepository.
     */
    public static final class PlayerCollectionFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerCollectionFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, CollectionFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            CollectionFragment fragment = (CollectionFragment) instance;
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.contentRepository = component.contentRepositoryProvider.get();
        }
    }

    /**
     * HistoryFragment here receives contentRepository, whereas the broadcast-player
     * HistoryFragment injector assigns userRepository.
     */
    public static final class PlayerHistoryFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerHistoryFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, HistoryFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            HistoryFragment fragment = (HistoryFragment) instance;
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.contentRepository = component.contentRepositoryProvider.get();
        }
    }

    /**
     * SubscriptionFragment gets api first, then the view-model factory; no repository is assigned
     * to it in this scope.
     */
    public static final class PlayerSubscriptionFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerSubscriptionFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, SubscriptionFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            SubscriptionFragment fragment = (SubscriptionFragment) instance;
            fragment.api = component.apiProvider.get();
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * Registered under PlayerSeasonsSeriesFragment.class in PlayerActivity's map. It receives only
     * the view-model factory.
     */
    public static final class PlayerSeasonsSeriesFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerSeasonsSeriesFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, PlayerSeasonsSeriesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((PlayerSeasonsSeriesFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * SearchFragment in this scope is filled with only the view-model factory, the same as under
     * the broadcast player.
     */
    public static final class PlayerSearchFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerSearchFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, SearchFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((SearchFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * FavoritesFragment under PlayerActivity gets contentRepository; under the broadcast player
     * the same class gets userRepository.
     */
    public static final class PlayerFavoritesFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerFavoritesFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, FavoritesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            FavoritesFragment fragment = (FavoritesFragment) instance;
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.contentRepository = component.contentRepositoryProvider.get();
        }
    }

    /**
     * CatalogListFragment appears only in PlayerActivity's map and gets the view-model factory and
     * contentRepository, in that order.
     */
    public static final class PlayerCatalogListFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerCatalogListFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, CatalogListFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            CatalogListFragment fragment = (CatalogListFragment) instance;
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.contentRepository = component.contentRepositoryProvider.get();
        }
    }

    /**
     * CatalogFragment here receives contentRepository. The broadcast-player injector fills
     * userRepository on the same class instead.
     */
    public static final class PlayerCatalogFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerCatalogFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, CatalogFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            CatalogFragment fragment = (CatalogFragment) instance;
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.contentRepository = component.contentRepositoryProvider.get();
        }
    }

    /**
     * EpisodesFragment is injected identically here and through the broadcast-player-named
     * Episodes injector: the view-model factory, then contentRepository.
     */
    public static final class PlayerEpisodesFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerEpisodesFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, EpisodesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            EpisodesFragment fragment = (EpisodesFragment) instance;
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.contentRepository = component.contentRepositoryProvider.get();
        }
    }

    /**
     * SettingsFragment under PlayerActivity receives only the view-model factory.
     */
    public static final class PlayerSettingsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerSettingsFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, SettingsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((SettingsFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * DescriptionFragment is keyed only in PlayerActivity's map and receives the view-model
     * factory alone.
     */
    public static final class PlayerDescriptionFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerDescriptionFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, DescriptionFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((DescriptionFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * DetailsFragment under PlayerActivity gets only the view-model factory. The broadcast-player
     * variant also sets userRepository.
     */
    public static final class PlayerDetailsFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerDetailsFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, DetailsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((DetailsFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * ContentFragment, the first key in PlayerActivity's map, is filled with the view-model
     * factory and contentRepository.
     */
    public static final class PlayerContentFragmentSubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerContentFragmentSubcomponentImpl(AppComponentImpl component, PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl, ContentFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ContentFragment fragment = (ContentFragment) instance;
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.contentRepository = component.contentRepositoryProvider.get();
        }
    }

    /**
     * ApkInstructionsActivity injector that sets api, preferences and resourceProvider from the
     * component. The resourceProvider is newly built on each injection by the static helper.
     */
    public static final class ApkInstructionsActivitySubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public ApkInstructionsActivitySubcomponentImpl(AppComponentImpl component, ApkInstructionsActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ApkInstructionsActivity activity = (ApkInstructionsActivity) instance;
            // api is written first. A failure in any later get() leaves the activity with api set
            // and the later fields unset.
            activity.api = component.apiProvider.get();
            AccountManager accountManager = component.accountManagerProvider.get();
            // preferences comes from the component's preferences holder; this is the only injector
            // here that reads it.
            activity.preferences = component.preferencesProvider.get();
            activity.resourceProvider = AppComponentImpl.resourceProvider(component);
        }
    }

}
