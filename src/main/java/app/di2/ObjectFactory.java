/*
 * Wires app screens to their dependencies through pairs of nested classes: factories that
 * implement AndroidInjector.Factory and injectors that implement AndroidInjector. A factory's
 * create casts the given object to one screen type, rejects null, and returns a new injector. That
 * injector holds this ObjectFactory and, for fragments, the parent component the factory was built
 * with. Where an injector sets fields, inject casts its argument again and copies values from
 * providers reached through the held ObjectFactory into the screen's public fields. So create must
 * run before inject, and providers are read only when inject is called. Every factory constructor
 * takes a module argument, and none of them keeps it.
 */
package app.di2;

import app.auth.AuthFragment;
import app.auth.SuccessAuthFragment;
import app.auth2.RecoveryCodeFragment;
import app.auth2.RecoveryFragment;
import app.browse.WatchFragment;
import app.collection.CollectionFragment;
import app.collection.CollectionsFragment;
import app.filmdetail.SerialFragment;
import app.films.filter.AllSerialsFragment;
import app.films.filter.FilterFragment;
import app.home.HomeFragment;
import app.home2.SearchFragment;
import app.login.AuthCodeFragment;
import app.login.LoginFragment;
import app.payment.PayFromBonusesFragment;
import app.payment.PaymentFragment;
import app.payment2.BalanceFragment;
import app.review.ReviewFragment;
import app.tariff.TariffsFragment;
import app.user.FiltersFragment;
import auth2.RegistrationFragment;
import dagger.android.AndroidInjector;
import download.DownloadController;
import innova.films.android.tv.ui.activity.ApkInstructionsActivity;
import innova.films.android.tv.ui.activity.BalanceActivity;
import innova.films.android.tv.ui.activity.LaunchActivity;
import innova.films.android.tv.ui.activity.OneReviewActivity;
import innova.films.android.tv.ui.fragment.player.series.PlayerSeasonsSeriesFragment;
import java.util.Objects;
import module.ActivityModule;
import paging.TranslationsFragment;
import people.HumanInfoFragment;
import player.PlayerFragment;
import rating.RatingFragment;
import review.ReviewsGridFragment;

/*
 * Dependency wiring: the nested factory and injector classes that build and
 * inject the screens and fragments of the app.
 */
public final class ObjectFactory {

    public ef.a_2<Object> providerD;

    public ef.a_2<Object> cardsActivityInjector2;

    public ef.a_2<Object> factoryR;

    /**
     * Injector for BalanceActivity whose constructor keeps neither of its arguments, so an
     * instance carries no state and inject depends only on the object it is handed.
     */
    public static final class BalanceActivityInjector implements AndroidInjector {

        public BalanceActivityInjector(ObjectFactory objectFactory, BalanceActivity arg) {
        }

        /**
         * The cast rejects any object that is not a BalanceActivity with ClassCastException, while
         * a null instance passes the cast without error.
         */
        @Override
        public void inject(Object instance) {
            BalanceActivity arg = (BalanceActivity) instance;
        }
    }

    /**
     * Activity-level injector: it keeps only the ObjectFactory and fills the activity from that
     * object's providers, with no parent component involved.
     */
    public static final class ApkInstructionsActivityInjector implements AndroidInjector {

        /**
         * The instance handed in by ApkInstructionsSubcomponentFactory.create; every provider read
         * in inject is reached through it.
         */
        public final ObjectFactory objectFactory;

        public ApkInstructionsActivityInjector(ObjectFactory objectFactory, ApkInstructionsActivity arg) {
            this.objectFactory = objectFactory;
        }

        /**
         * Each value comes from a get() call made when inject runs. The order is api, the download
         * controller request, amplitudeStats, then fragmentInjector. Whether a call returns a
         * shared or a new object is decided by each provider. With a null instance the cast
         * succeeds and apiProvider.get() still runs, and the NullPointerException comes on the api
         * assignment.
         */
        @Override
        public void inject(Object instance) {
            ApkInstructionsActivity arg = (ApkInstructionsActivity) instance;
            arg.api = objectFactory.apiProvider.get();
            DownloadController downloadController = objectFactory.downloadControllerProvider.get();
            // The field and the provider have different names; the value assigned is whatever
            // dispatcherProvider yields at this moment.
            arg.amplitudeStats = objectFactory.dispatcherProvider.get();
            // The activity's fragment injector is built by provideFragmentInjector from the same
            // ObjectFactory this injector holds, not from a parent component.
            arg.fragmentInjector = provideFragmentInjector(objectFactory);
        }
    }

    /**
     * Fills a FiltersFragment hosted under OneReviewActivitySubcomponent. The constructor receives
     * the parent component and a fragment but keeps only the ObjectFactory. So inject works on
     * whatever instance it is given, and nothing checks that it is the fragment passed to the
     * constructor.
     */
    public static final class OneReviewFiltersInjector implements AndroidInjector {

        public final ObjectFactory objectFactory;

        public OneReviewFiltersInjector(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, FiltersFragment arg) {
            this.objectFactory = objectFactory;
        }

        /**
         * api comes from apiProvider and viewModelFactory from appStateProvider, in that order.
         * Both are read when inject runs, not when the injector is built, so a provider change
         * between create and inject is seen here.
         */
        @Override
        public void inject(Object instance) {
            FiltersFragment arg = (FiltersFragment) instance;
            arg.api = objectFactory.apiProvider.get();
            arg.viewModelFactory = objectFactory.appStateProvider.get();
        }
    }

    /**
     * Sets the same two fields as OneReviewFiltersInjector, but on a BalanceFragment under the
     * OneReviewActivitySubcomponent parent. The component and fragment given to the constructor
     * are not stored.
     */
    public static final class DetailsInjector implements AndroidInjector {

        public final ObjectFactory objectFactory;

        public DetailsInjector(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, BalanceFragment arg) {
            this.objectFactory = objectFactory;
        }

        /**
         * With a null instance the cast succeeds and apiProvider.get() is still evaluated. The
         * NullPointerException is then thrown on the api assignment, so appStateProvider is never
         * read.
         */
        @Override
        public void inject(Object instance) {
            BalanceFragment arg = (BalanceFragment) instance;
            arg.api = objectFactory.apiProvider.get();
            arg.viewModelFactory = objectFactory.appStateProvider.get();
        }
    }

    /**
     * Fills only viewModelFactory of a SuccessAuthFragment under OneReviewActivitySubcomponent;
     * unlike the FiltersFragment and BalanceFragment injectors, no api is assigned.
     */
    public static final class ListItemInjector implements AndroidInjector {

        public final ObjectFactory objectFactory;

        public ListItemInjector(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, SuccessAuthFragment arg) {
            this.objectFactory = objectFactory;
        }

        /**
         * Java evaluates the cast first, then appStateProvider.get(), and only then rejects a null
         * target with NullPointerException. So a wrong type fails before the provider is touched,
         * while a null instance still triggers the get() call.
         */
        @Override
        public void inject(Object instance) {
            ((SuccessAuthFragment) instance).viewModelFactory = objectFactory.appStateProvider.get();
        }
    }

    /**
     * RecoveryCodeFragment counterpart of ListItemInjector under OneReviewActivitySubcomponent. It
     * sets viewModelFactory alone and drops the component and fragment given to the constructor.
     */
    public static final class OneReviewRecoveryCodeInjector implements AndroidInjector {

        public final ObjectFactory objectFactory;

        public OneReviewRecoveryCodeInjector(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, RecoveryCodeFragment arg) {
            this.objectFactory = objectFactory;
        }

        /**
         * Same evaluation order as the other one-line injectors: the cast fails first on a wrong
         * type, and a null instance fails only after appStateProvider.get() has run.
         */
        @Override
        public void inject(Object instance) {
            ((RecoveryCodeFragment) instance).viewModelFactory = objectFactory.appStateProvider.get();
        }
    }

    /**
     * Injects viewModelFactory into a RecoveryFragment under OneReviewActivitySubcomponent.
     * OfflineInjectorFactory sends the same fragment type to RecoverySerialInjector when the
     * parent is SerialActivityComponent.
     */
    public static final class ChannelInjector implements AndroidInjector {

        public final ObjectFactory objectFactory;

        public ChannelInjector(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, RecoveryFragment arg) {
            this.objectFactory = objectFactory;
        }

        @Override
        public void inject(Object instance) {
            ((RecoveryFragment) instance).viewModelFactory = objectFactory.appStateProvider.get();
        }
    }

    /**
     * AuthCodeFragment injector under SerialActivityComponent, built by ActivityInjectorFactory.
     * It sets only viewModelFactory and keeps only the ObjectFactory from its constructor
     * arguments.
     */
    public static final class AuthCodeSerialInjector implements AndroidInjector {

        public final ObjectFactory objectFactory;

        public AuthCodeSerialInjector(
                ObjectFactory objectFactory,
                SerialActivityComponent component, AuthCodeFragment arg) {
            this.objectFactory = objectFactory;
        }

        @Override
        public void inject(Object instance) {
            ((AuthCodeFragment) instance).viewModelFactory = objectFactory.appStateProvider.get();
        }
    }

    /**
     * BalanceFragment injector for the SerialActivityComponent parent. Its inject body matches
     * DetailsInjector's line for line, so a change to how BalanceFragment is filled must be made
     * in both places.
     */
    public static final class FavoritesInjector implements AndroidInjector {

        public final ObjectFactory objectFactory;

        public FavoritesInjector(
                ObjectFactory objectFactory,
                SerialActivityComponent component, BalanceFragment arg) {
            this.objectFactory = objectFactory;
        }

        /**
         * api is assigned before viewModelFactory. If apiProvider.get() throws, the fragment is
         * left with neither field set by this call.
         */
        @Override
        public void inject(Object instance) {
            BalanceFragment arg = (BalanceFragment) instance;
            arg.api = objectFactory.apiProvider.get();
            arg.viewModelFactory = objectFactory.appStateProvider.get();
        }
    }

    /**
     * Turns an Object into a BalanceActivityInjector. It stores only the ObjectFactory, since that
     * injector takes no parent component.
     */
    public static final class BalanceActivityInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public BalanceActivityInjectorFactory(ObjectFactory objectFactory, ScreenModule module) {
            this.objectFactory = objectFactory;
        }

        /**
         * The cast comes first, so a wrong type fails with ClassCastException. A null passes the
         * cast, so requireNonNull is what rejects it with NullPointerException, before any
         * injector is created.
         */
        @Override
        public AndroidInjector create(Object instance) {
            BalanceActivity arg = (BalanceActivity) instance;
            Objects.requireNonNull(arg);
            return new BalanceActivityInjector(objectFactory, arg);
        }
    }

    /**
     * Builds ApkInstructionsActivityInjector. No parent component is stored, because that injector
     * reads everything it assigns from the ObjectFactory.
     */
    public static final class ApkInstructionsSubcomponentFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public ApkInstructionsSubcomponentFactory(ObjectFactory objectFactory, ActivityModule module) {
            this.objectFactory = objectFactory;
        }

        /**
         * A new injector is returned on each call, so two activities never share an injector
         * instance through this factory.
         */
        @Override
        public AndroidInjector create(Object instance) {
            ApkInstructionsActivity arg = (ApkInstructionsActivity) instance;
            Objects.requireNonNull(arg);
            return new ApkInstructionsActivityInjector(objectFactory, arg);
        }
    }

    /**
     * BalanceFragment factory tied to a MainActivityInjector parent. The same fragment type is
     * also mapped by DetailsFragmentInjectorFactory for OneReviewActivitySubcomponent and by
     * FavoritesInjectorFactory for SerialActivityComponent. The parent component a factory holds
     * is what tells these three apart.
     */
    public static final class BalanceDialogInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        /**
         * Parent component handed on unchanged to every BalanceDialogInjector this factory
         * creates.
         */
        public final MainActivityInjector component;

        public BalanceDialogInjectorFactory(
                ObjectFactory objectFactory,
                MainActivityInjector component, ActivityModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        /**
         * A null or non-BalanceFragment argument fails here, with NullPointerException or
         * ClassCastException respectively, and BalanceDialogInjector is never constructed.
         */
        @Override
        public AndroidInjector create(Object instance) {
            BalanceFragment arg = (BalanceFragment) instance;
            Objects.requireNonNull(arg);
            return new BalanceDialogInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * First of the factories bound to OneReviewActivitySubcomponent; every factory from here
     * through LanguageInjectorFactory stores that parent. This one maps FiltersFragment to
     * OneReviewFiltersInjector. PaymentInjectorFactory does the same for SerialActivityComponent
     * with FiltersSerialInjector.
     */
    public static final class SettingsInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        /**
         * Stored and passed into each injector created. OneReviewFiltersInjector's constructor
         * accepts it but does not keep it.
         */
        public final OneReviewActivitySubcomponent component;

        public SettingsInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, MovieModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        /**
         * Same check order as every create here: ClassCastException for a wrong type, then
         * NullPointerException for null, then a new injector.
         */
        @Override
        public AndroidInjector create(Object instance) {
            FiltersFragment arg = (FiltersFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewFiltersInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * BalanceFragment factory for the OneReviewActivitySubcomponent parent. It produces
     * DetailsInjector, which sets both api and viewModelFactory.
     */
    public static final class DetailsFragmentInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public DetailsFragmentInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, ActivityModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            BalanceFragment arg = (BalanceFragment) instance;
            Objects.requireNonNull(arg);
            return new DetailsInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps SuccessAuthFragment under OneReviewActivitySubcomponent to ListItemInjector.
     * SharingInjectorFactory covers the same fragment type under SerialActivityComponent.
     */
    public static final class ListItemInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public ListItemInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, VideoModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SuccessAuthFragment arg = (SuccessAuthFragment) instance;
            Objects.requireNonNull(arg);
            return new ListItemInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps RecoveryCodeFragment to OneReviewRecoveryCodeInjector. DownloadsInjectorFactory is the
     * SerialActivityComponent counterpart for this fragment type.
     */
    public static final class PlaybackInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public PlaybackInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, ChannelModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RecoveryCodeFragment arg = (RecoveryCodeFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewRecoveryCodeInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps RecoveryFragment to ChannelInjector, which sets only viewModelFactory.
     */
    public static final class ChannelInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public ChannelInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, ChannelModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RecoveryFragment arg = (RecoveryFragment) instance;
            Objects.requireNonNull(arg);
            return new ChannelInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps LoginFragment to OneReviewLoginInjector. AboutInjectorFactory maps the same fragment
     * type to LoginSerialInjector for the SerialActivityComponent parent.
     */
    public static final class SearchInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public SearchInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, ActivityModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            LoginFragment arg = (LoginFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewLoginInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps RegistrationFragment, imported from the auth2 package, to
     * OneReviewRegistrationInjector. HelpInjectorFactory is the counterpart under
     * SerialActivityComponent.
     */
    public static final class ProfileInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public ProfileInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, VideoModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RegistrationFragment arg = (RegistrationFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewRegistrationInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps AuthFragment to OneReviewAuthInjector. SupportInjectorFactory handles AuthFragment
     * under SerialActivityComponent.
     */
    public static final class OneReviewAuthInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public OneReviewAuthInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, SeriesModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AuthFragment arg = (AuthFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewAuthInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps PayFromBonusesFragment to OneReviewPayFromBonusesInjector.
     */
    public static final class TrailerInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public TrailerInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, ScreenModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PayFromBonusesFragment arg = (PayFromBonusesFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewPayFromBonusesInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps PaymentFragment to OneReviewPaymentInjector.
     */
    public static final class OneReviewPaymentInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public OneReviewPaymentInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, ScreenModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PaymentFragment arg = (PaymentFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewPaymentInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps the SerialFragment imported from app.filmdetail to OneReviewFilmSerialInjector.
     * LanguageInjectorFactory handles the different SerialFragment class in app.serial.
     */
    public static final class DownloadInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public DownloadInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, SeriesModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // The unqualified name resolves to app.filmdetail.SerialFragment through the import.
            // Passing an app.serial.SerialFragment here throws ClassCastException.
            SerialFragment arg = (SerialFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewFilmSerialInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps HumanInfoFragment to OneReviewHumanInfoInjector.
     */
    public static final class SubtitleInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public SubtitleInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, SeriesModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            HumanInfoFragment arg = (HumanInfoFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewHumanInfoInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps CollectionFragment to OneReviewCollectionInjector. This is a different type from the
     * CollectionsFragment handled by GenreInjectorFactory, so handing one to the other's factory
     * fails the cast.
     */
    public static final class NotificationInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public NotificationInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, SeriesModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CollectionFragment arg = (CollectionFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewCollectionInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps TranslationsFragment to OneReviewTranslationsInjector; its constructor takes a
     * ViewInflater as the module argument, which is not stored.
     */
    public static final class RatingInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public RatingInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, ViewInflater module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TranslationsFragment arg = (TranslationsFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewTranslationsInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps CollectionsFragment to OneReviewCollectionsInjector.
     */
    public static final class GenreInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public GenreInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, MovieModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CollectionsFragment arg = (CollectionsFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewCollectionsInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps SearchFragment to OneReviewSearchInjector.
     */
    public static final class CastInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public CastInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, ChannelModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SearchFragment arg = (SearchFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewSearchInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps TariffsFragment to OneReviewTariffsInjector.
     */
    public static final class ReviewInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public ReviewInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, ReviewModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TariffsFragment arg = (TariffsFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewTariffsInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps PlayerSeasonsSeriesFragment to OneReviewPlayerSeasonsInjector.
     */
    public static final class PlayerSeasonsInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public PlayerSeasonsInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, VideoModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PlayerSeasonsSeriesFragment arg = (PlayerSeasonsSeriesFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewPlayerSeasonsInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps PlayerFragment to OneReviewPlayerInjector.
     */
    public static final class AccountInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public AccountInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, SeriesModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PlayerFragment arg = (PlayerFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewPlayerInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps WatchFragment to OneReviewWatchInjector.
     */
    public static final class HistoryInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public HistoryInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, MovieModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            WatchFragment arg = (WatchFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewWatchInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps FilterFragment to OneReviewFilterInjector. FilterFragment is distinct from the
     * FiltersFragment handled by SettingsInjectorFactory, and a mismatch surfaces as
     * ClassCastException in create.
     */
    public static final class OnboardingInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public OnboardingInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, ScreenModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            FilterFragment arg = (FilterFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewFilterInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps AllSerialsFragment to OneReviewAllSerialsInjector.
     */
    public static final class LaunchInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public LaunchInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, ScreenModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AllSerialsFragment arg = (AllSerialsFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewAllSerialsInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps HomeFragment to OneReviewHomeInjector.
     */
    public static final class TvGuideInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public TvGuideInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, MovieModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            HomeFragment arg = (HomeFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewHomeInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps RatingFragment to OneReviewRatingInjector.
     */
    public static final class RatingFragmentInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public RatingFragmentInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, VideoModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RatingFragment arg = (RatingFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewRatingInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps ReviewFragment to OneReviewReviewInjector.
     */
    public static final class RecommendationInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public RecommendationInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, MovieModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ReviewFragment arg = (ReviewFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewReviewInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps ReviewsGridFragment to OneReviewReviewsGridInjector.
     */
    public static final class ParentalInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public ParentalInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, ChannelModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ReviewsGridFragment arg = (ReviewsGridFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewReviewsGridInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Last factory bound to OneReviewActivitySubcomponent. It maps app.serial.SerialFragment to
     * OneReviewSerialInjector.
     */
    public static final class LanguageInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final OneReviewActivitySubcomponent component;

        public LanguageInjectorFactory(
                ObjectFactory objectFactory,
                OneReviewActivitySubcomponent component, ViewInflater module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // The package is written out because the bare name SerialFragment is imported from
            // app.filmdetail. Dropping the qualifier would make this cast target the other class
            // and reject these fragments.
            app.serial.SerialFragment arg = (app.serial.SerialFragment) instance;
            Objects.requireNonNull(arg);
            return new OneReviewSerialInjector(objectFactory, component, arg);
        }
    }

    /**
     * First of the factories bound to SerialActivityComponent; every factory from here to the end
     * stores that parent. This one maps AuthCodeFragment to AuthCodeSerialInjector, which keeps
     * only the ObjectFactory.
     */
    public static final class ActivityInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final SerialActivityComponent component;

        public ActivityInjectorFactory(
                ObjectFactory objectFactory,
                SerialActivityComponent component, ActivityModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        /**
         * The cast and null check run before AuthCodeSerialInjector is built, so that injector
         * never receives a null or mistyped fragment through this path.
         */
        @Override
        public AndroidInjector create(Object instance) {
            AuthCodeFragment arg = (AuthCodeFragment) instance;
            Objects.requireNonNull(arg);
            return new AuthCodeSerialInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps FiltersFragment to FiltersSerialInjector under SerialActivityComponent.
     */
    public static final class PaymentInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final SerialActivityComponent component;

        public PaymentInjectorFactory(
                ObjectFactory objectFactory,
                SerialActivityComponent component, ScreenModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            FiltersFragment arg = (FiltersFragment) instance;
            Objects.requireNonNull(arg);
            return new FiltersSerialInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps BalanceFragment to FavoritesInjector, which sets api and then viewModelFactory.
     */
    public static final class FavoritesInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final SerialActivityComponent component;

        public FavoritesInjectorFactory(
                ObjectFactory objectFactory,
                SerialActivityComponent component, ScreenModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            BalanceFragment arg = (BalanceFragment) instance;
            Objects.requireNonNull(arg);
            return new FavoritesInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps SuccessAuthFragment to SuccessAuthSerialInjector.
     */
    public static final class SharingInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final SerialActivityComponent component;

        public SharingInjectorFactory(
                ObjectFactory objectFactory,
                SerialActivityComponent component, ChannelModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SuccessAuthFragment arg = (SuccessAuthFragment) instance;
            Objects.requireNonNull(arg);
            return new SuccessAuthSerialInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps RecoveryCodeFragment to RecoveryCodeSerialInjector.
     */
    public static final class DownloadsInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final SerialActivityComponent component;

        public DownloadsInjectorFactory(
                ObjectFactory objectFactory,
                SerialActivityComponent component, VideoModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RecoveryCodeFragment arg = (RecoveryCodeFragment) instance;
            Objects.requireNonNull(arg);
            return new RecoveryCodeSerialInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps RecoveryFragment to RecoverySerialInjector.
     */
    public static final class OfflineInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final SerialActivityComponent component;

        public OfflineInjectorFactory(
                ObjectFactory objectFactory,
                SerialActivityComponent component, VideoModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RecoveryFragment arg = (RecoveryFragment) instance;
            Objects.requireNonNull(arg);
            return new RecoverySerialInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps LoginFragment to LoginSerialInjector.
     */
    public static final class AboutInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final SerialActivityComponent component;

        public AboutInjectorFactory(
                ObjectFactory objectFactory,
                SerialActivityComponent component, ScreenModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            LoginFragment arg = (LoginFragment) instance;
            Objects.requireNonNull(arg);
            return new LoginSerialInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps RegistrationFragment to RegistrationSerialInjector.
     */
    public static final class HelpInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final SerialActivityComponent component;

        public HelpInjectorFactory(
                ObjectFactory objectFactory,
                SerialActivityComponent component, ChannelModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RegistrationFragment arg = (RegistrationFragment) instance;
            Objects.requireNonNull(arg);
            return new RegistrationSerialInjector(
                    objectFactory, component, arg);
        }
    }

    /**
     * Maps AuthFragment to AuthSerialInjector. Like every factory here, it keeps the parent
     * component and drops the module argument.
     */
    public static final class SupportInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory objectFactory;

        public final SerialActivityComponent component;

        public SupportInjectorFactory(
                ObjectFactory objectFactory,
                SerialActivityComponent component, MovieModule module) {
            this.objectFactory = objectFactory;
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AuthFragment arg = (AuthFragment) instance;
            Objects.requireNonNull(arg);
            return new AuthSerialInjector(
                    objectFactory, component, arg);
        }
    }
}
