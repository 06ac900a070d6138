/*
 * Holds the providers for shared objects, plus per-screen injector and injector-factory classes
 * that write those objects into activity and fragment fields. A factory's create casts the
 * incoming screen to one concrete type, rejects null through Objects.requireNonNull and returns a
 * new injector bound to this component; the player-scoped factories also bind a
 * PlayerActivitySubcomponent. Most injectors keep only the component and read its public provider
 * fields when inject runs, not when they are built. Callers must call create with the screen
 * first, then inject on the returned injector; an instance of the wrong type fails either cast
 * with ClassCastException.
 */
package injection;

import android.app.Application;

import app.auth.AuthFragment;
import app.auth.SuccessAuthFragment;
import app.browse.WatchFragment;
import catalog.CatalogFragment;
import app.collection.CollectionFragment;
import app.collection.CollectionsFragment;
import dagger.android.AndroidInjector;
import app.download.ApkRepository;
import app.films.filter.AllSerialsFragment;
import app.films.filter.FilterFragment;
import app.user.FiltersFragment;
import app.home.HomeFragment;
import innova.films.android.tv.network.Api;
import innova.films.android.tv.ui.activity.ApkInstructionsActivity;
import innova.films.android.tv.ui.activity.BalanceActivity;
import innova.films.android.tv.ui.activity.BroadcastPlayerActivity;
import innova.films.android.tv.ui.activity.CardsActivity;
import innova.films.android.tv.ui.activity.FilterActivity;
import innova.films.android.tv.ui.activity.LimitationActivity;
import innova.films.android.tv.ui.activity.SortActivity;
import innova.films.android.tv.ui.fragment.player.series.PlayerSeasonsSeriesFragment;
import java.util.Objects;
import app.login.AuthCodeFragment;
import app.login.LoginFragment;
import module.ActivityModule;
import app.payment.PayFromBonusesFragment;
import app.payment.PaymentFragment;
import people.HumanInfoFragment;
import player.PlayerFragment;
import profile.ProfileFragment;
import rating.RatingFragment;
import app.auth2.RecoveryCodeFragment;
import app.auth2.RecoveryFragment;
import auth2.RegistrationFragment;
import app.review.ReviewFragment;
import review.ReviewsGridFragment;
import app.home2.SearchFragment;
import serial.SerialFragment;
import storage.AppStorage;
import app.tariff.TariffsFragment;
import paging.TranslationsFragment;

/**
 * Dagger component: injectors and injector factories for the app's activities and fragments.
 */
public final class ObjectFactory {
    /**
     * Final and set once, unlike the provider fields below, which are public and can be reassigned
     * at any time.
     */
    public final Application application;
    public ef.a_2<Object> cardsActivityInjector2;
    public ef.a_2<Object> tariffsActivityInjector;
    public ef.a_2<Object> referralProgramActivityInjector;
    public ef.a_2<Object> rulesActivityInjector;
    public ef.a_2<Object> renderSkipInstructionToTrue;
    public ef.a_2<Object> playerActivityInjector;
    public ef.a_2<Object> fragmentInjectorProvider;
    public ef.a_2<Object> serviceInjectorProvider;
    public ef.a_2<Object> receiverInjectorProvider;
    public ef.a_2<Object> dialogInjectorProvider;
    /**
     * Read only by ApkInstructionsActivityInjector and TariffsFragmentInjector, and only at inject
     * time. Because the field is public and not final, an injector uses whatever provider is
     * assigned when inject runs, not the one present when the injector was created. If the field
     * is still null at that moment, the get() call throws NullPointerException.
     */
    public ef.a_2<Api> apiProvider;
    /**
     * Despite its name, this field holds the ViewModelFactory source that almost every fragment
     * injector here reads. Each inject calls get() again, so whether two fragments end up sharing
     * one factory depends on the provider's own scoping, not on anything in this class.
     */
    public ef.a_2<ViewModelFactory> appStateProvider;
    /**
     * Read only by injectors that also fill viewModelFactory. In each of them viewModelFactory is
     * assigned first, so if appStateProvider.get() throws, this provider is never asked for a
     * value.
     */
    public ef.a_2<ApkRepository> apkRepositoryProvider;
    public ef.a_2<AppStorage> appStorageProvider;

    /**
     * Keeps no state, because its constructor discards both arguments, so inject needs nothing
     * from the component and writes no field on the activity.
     */
    public static final class BalanceActivityInjector implements AndroidInjector {
        public BalanceActivityInjector(ObjectFactory component, BalanceActivity activity) {}

        @Override
        public void inject(Object instance) {
            // The cast is the method's only effect. Any object other than a BalanceActivity throws
            // ClassCastException, while null passes the cast and the method returns normally.
            BalanceActivity activity = (BalanceActivity) instance;
        }
    }

    /**
     * Handles AuthCodeFragment under the player activity's subcomponent. The constructor keeps
     * only the root component and drops the subcomponent and fragment. As a result, inject behaves
     * exactly like AuthScreenAuthCodeInjector, SerialAuthCodeInjector and MainAuthCodeInjector,
     * which differ only in the subcomponent type their constructors accept.
     */
    public static final class PlayerAuthCodeInjector implements AndroidInjector {
        public final ObjectFactory component;

        public PlayerAuthCodeInjector(ObjectFactory component, PlayerActivitySubcomponent subcomponent, AuthCodeFragment fragment) {
            this.component = component;
        }

        /**
         * The target is the argument, not the fragment given to the constructor, so one injector
         * can fill any AuthCodeFragment. With null, get() still runs before the
         * NullPointerException, because Java evaluates the right-hand side of a field assignment
         * before it checks the target reference.
         */
        @Override
        public void inject(Object instance) {
            ((AuthCodeFragment) instance).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Unlike the fragment injectors, this one fills network, settings and analytics fields on an
     * activity rather than a view-model factory.
     */
    public static final class ApkInstructionsActivityInjector implements AndroidInjector {
        public final ObjectFactory component;

        public ApkInstructionsActivityInjector(ObjectFactory component, ApkInstructionsActivity activity) {
            this.component = component;
        }

        /**
         * Fields are assigned in source order with nothing rolled back. If any provider throws,
         * the fields set before it stay set and the later ones stay untouched.
         */
        @Override
        public void inject(Object instance) {
            ApkInstructionsActivity activity = (ApkInstructionsActivity) instance;
            activity.api = component.apiProvider.get();
            AppStorage appStorage = component.appStorageProvider.get();
            activity.settings = component.settingsProvider.get();
            // analytics comes from a static helper of this class that receives the whole
            // component, not from one of the provider fields. LoginFragmentInjector uses the same
            // helper, so a change to it affects both screens.
            activity.analytics = ObjectFactory.provideFragmentInjector(component);
        }
    }

    /**
     * Same injection as PlayerAuthCodeInjector but built for the auth activity's subcomponent.
     * Because that subcomponent is not stored, instances created for different screens are
     * interchangeable.
     */
    public static final class AuthScreenAuthCodeInjector implements AndroidInjector {
        public final ObjectFactory component;

        public AuthScreenAuthCodeInjector(ObjectFactory component, AuthActivitySubcomponent subcomponent, AuthCodeFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((AuthCodeFragment) instance).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Built under the serial screen's component. Only the root component is kept, so the injected
     * factory comes from the same appStateProvider as in the other AuthCode injectors.
     */
    public static final class SerialAuthCodeInjector implements AndroidInjector {
        public final ObjectFactory component;

        public SerialAuthCodeInjector(ObjectFactory component, SerialActivityComponent subcomponent, AuthCodeFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((AuthCodeFragment) instance).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Built by MainAuthCodeInjectorFactory, which passes in its stored subcomponent. This
     * constructor then drops it and keeps only the root component.
     */
    public static final class MainAuthCodeInjector implements AndroidInjector {
        public final ObjectFactory component;

        public MainAuthCodeInjector(ObjectFactory component, MainActivitySubcomponent subcomponent, AuthCodeFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((AuthCodeFragment) instance).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Returns a new injector on every create call rather than caching one per activity. The
     * ActivityModule argument is accepted and not kept, so only the component carries state into
     * the injector.
     */
    public static final class ApkInstructionsActivityInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public ApkInstructionsActivityInjectorFactory(ObjectFactory component, ActivityModule activityModule) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ApkInstructionsActivity activity = (ApkInstructionsActivity) instance;
            // A null instance passes the cast above, so this check is what rejects it, throwing
            // NullPointerException before any injector exists. For example, create(null) fails
            // here, while create(new Object()) fails one line earlier with ClassCastException.
            Objects.requireNonNull(activity);
            return new ApkInstructionsActivityInjector(component, activity);
        }
    }

    /**
     * Follows the same cast-then-null-check order as the factory above. The injector it returns
     * receives the component, the checked activity and null as its third constructor argument.
     */
    public static final class BroadcastPlayerActivityInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public BroadcastPlayerActivityInjectorFactory(ObjectFactory component, ActivityModule activityModule) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            BroadcastPlayerActivity activity = (BroadcastPlayerActivity) instance;
            Objects.requireNonNull(activity);
            return new BroadcastPlayerActivityInjector(component, activity, null);
        }
    }

    /**
     * Unlike the root-level factories, this one stores the main activity's subcomponent. Every
     * injector it creates is therefore handed that same subcomponent alongside the component.
     */
    public static final class MainAuthCodeInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent subcomponent;

        public MainAuthCodeInjectorFactory(ObjectFactory component, MainActivitySubcomponent subcomponent, ScreenModule screenModule) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AuthCodeFragment fragment = (AuthCodeFragment) instance;
            Objects.requireNonNull(fragment);
            return new MainAuthCodeInjector(component, subcomponent, fragment);
        }
    }

    /**
     * Takes no subcomponent, so the AuthCodeFragment injector it builds receives only the root
     * component and the checked fragment. The ScreenModule argument is not kept.
     */
    public static final class AuthCodeFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public AuthCodeFragmentInjectorFactory(ObjectFactory component, ScreenModule screenModule) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AuthCodeFragment fragment = (AuthCodeFragment) instance;
            Objects.requireNonNull(fragment);
            return new AuthCodeFragmentInjector(component, fragment);
        }
    }

    /**
     * Sets only viewModelFactory. The fragment passed to the constructor is discarded, so inject
     * acts on whichever RecoveryFragment it is given.
     */
    public static final class RecoveryFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public RecoveryFragmentInjector(ObjectFactory component, RecoveryFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((RecoveryFragment) instance).viewModelFactory = component.appStateProvider.get();
        }
    }

    public static final class LoginFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public LoginFragmentInjector(ObjectFactory component, LoginFragment fragment) {
            this.component = component;
        }

        /**
         * viewModelFactory is assigned before analytics. If the static helper throws, the fragment
         * is left with its factory set but no analytics.
         */
        @Override
        public void inject(Object instance) {
            LoginFragment fragment = (LoginFragment) instance;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.analytics = ObjectFactory.provideFragmentInjector(component);
        }
    }

    /**
     * Sets only viewModelFactory, read fresh from appStateProvider on each call, so a provider
     * replaced after this injector was built is still honoured.
     */
    public static final class RegistrationFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public RegistrationFragmentInjector(ObjectFactory component, RegistrationFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((RegistrationFragment) instance).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Like BalanceActivityInjector, this keeps nothing from its constructor arguments and needs
     * nothing from the component.
     */
    public static final class AuthFragmentInjector implements AndroidInjector {
        public AuthFragmentInjector(ObjectFactory component, AuthFragment fragment) {}

        @Override
        public void inject(Object instance) {
            // The cast only checks the type: a wrong type throws ClassCastException, and null or
            // any AuthFragment returns with no field changed.
            AuthFragment fragment = (AuthFragment) instance;
        }
    }

    /**
     * Bonus payment gets only a view-model factory, with no api or repository, so everything it
     * uses must come through that factory.
     */
    public static final class PayFromBonusesFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public PayFromBonusesFragmentInjector(ObjectFactory component, PayFromBonusesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((PayFromBonusesFragment) instance).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Same single assignment as the bonus injector. Any further dependency added to
     * PaymentFragment must also be wired here, or the field stays at its default.
     */
    public static final class PaymentFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public PaymentFragmentInjector(ObjectFactory component, PaymentFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((PaymentFragment) instance).viewModelFactory = component.appStateProvider.get();
        }
    }

    public static final class SerialFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public SerialFragmentInjector(ObjectFactory component, SerialFragment fragment) {
            this.component = component;
        }

        /**
         * One of the injectors that fill both viewModelFactory and apkRepository, always in that
         * order. If appStateProvider.get() throws, apkRepository stays unset.
         */
        @Override
        public void inject(Object instance) {
            SerialFragment fragment = (SerialFragment) instance;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.apkRepository = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Fills the same two fields, in the same order, as SerialFragmentInjector. Both reads happen
     * at inject time, not at construction.
     */
    public static final class HumanInfoFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public HumanInfoFragmentInjector(ObjectFactory component, HumanInfoFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            HumanInfoFragment fragment = (HumanInfoFragment) instance;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.apkRepository = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Same two-field pattern. Because both providers are public fields, replacing
     * apkRepositoryProvider before inject changes what this fragment receives.
     */
    public static final class CollectionFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public CollectionFragmentInjector(ObjectFactory component, CollectionFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            CollectionFragment fragment = (CollectionFragment) instance;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.apkRepository = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Fills viewModelFactory, then apkRepository. Null input fails at the first field write, after
     * appStateProvider.get() has already run.
     */
    public static final class TranslationsFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public TranslationsFragmentInjector(ObjectFactory component, TranslationsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            TranslationsFragment fragment = (TranslationsFragment) instance;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.apkRepository = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Handles the list-of-collections fragment, separate from CollectionFragmentInjector for the
     * single collection even though both fill the same two fields.
     */
    public static final class CollectionsFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public CollectionsFragmentInjector(ObjectFactory component, CollectionsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            CollectionsFragment fragment = (CollectionsFragment) instance;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.apkRepository = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Same two-field pattern. A ClassCastException from the cast happens before either provider is
     * touched.
     */
    public static final class SearchFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public SearchFragmentInjector(ObjectFactory component, SearchFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            SearchFragment fragment = (SearchFragment) instance;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.apkRepository = component.apkRepositoryProvider.get();
        }
    }

    public static final class TariffsFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public TariffsFragmentInjector(ObjectFactory component, TariffsFragment fragment) {
            this.component = component;
        }

        /**
         * The only fragment injector here that reads apiProvider. It assigns api before
         * viewModelFactory, so a null apiProvider throws before the factory is set.
         */
        @Override
        public void inject(Object instance) {
            TariffsFragment fragment = (TariffsFragment) instance;
            fragment.api = component.apiProvider.get();
            fragment.viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Player seasons screen gets only viewModelFactory from appStateProvider.
     */
    public static final class PlayerSeasonsSeriesFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public PlayerSeasonsSeriesFragmentInjector(ObjectFactory component, PlayerSeasonsSeriesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((PlayerSeasonsSeriesFragment) instance).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * PlayerFragment receives only a view-model factory. Anything else it needs must come through
     * that factory or be set outside this injector.
     */
    public static final class PlayerFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public PlayerFragmentInjector(ObjectFactory component, PlayerFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((PlayerFragment) instance).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Fills viewModelFactory, then apkRepository, each read from the component at the moment
     * inject is called.
     */
    public static final class WatchFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public WatchFragmentInjector(ObjectFactory component, WatchFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            WatchFragment fragment = (WatchFragment) instance;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.apkRepository = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Same two-field order as the other list injectors. A missing apkRepositoryProvider throws
     * only after viewModelFactory has been written.
     */
    public static final class FilterFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public FilterFragmentInjector(ObjectFactory component, FilterFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            FilterFragment fragment = (FilterFragment) instance;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.apkRepository = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Fills the same two fields as FilterFragmentInjector and discards its constructor fragment
     * like the rest.
     */
    public static final class AllSerialsFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public AllSerialsFragmentInjector(ObjectFactory component, AllSerialsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            AllSerialsFragment fragment = (AllSerialsFragment) instance;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.apkRepository = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Two-field pattern, reading appStateProvider before apkRepositoryProvider.
     */
    public static final class HomeFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public HomeFragmentInjector(ObjectFactory component, HomeFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            HomeFragment fragment = (HomeFragment) instance;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.apkRepository = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Sets only viewModelFactory, with no repository.
     */
    public static final class RatingFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public RatingFragmentInjector(ObjectFactory component, RatingFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((RatingFragment) instance).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Single-field injection, matching ReviewsGridFragmentInjector, so both review screens depend
     * on the same appStateProvider.
     */
    public static final class ReviewFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public ReviewFragmentInjector(ObjectFactory component, ReviewFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((ReviewFragment) instance).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Only viewModelFactory is written. The constructor fragment is not kept.
     */
    public static final class ReviewsGridFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public ReviewsGridFragmentInjector(ObjectFactory component, ReviewsGridFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((ReviewsGridFragment) instance).viewModelFactory = component.appStateProvider.get();
        }
    }

    public static final class CatalogFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public CatalogFragmentInjector(ObjectFactory component, CatalogFragment fragment) {
            this.component = component;
        }

        /**
         * Last of the injectors that fill both fields. The order is viewModelFactory, then
         * apkRepository, matching all the others that write apkRepository.
         */
        @Override
        public void inject(Object instance) {
            CatalogFragment fragment = (CatalogFragment) instance;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.apkRepository = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Keeps the PlayerActivitySubcomponent and forwards it with the component to each new
     * PlayerAuthCodeInjector. That injector stores only the component, so the forwarded
     * subcomponent has no effect on what gets injected.
     */
    public static final class PlayerAuthCodeInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent subcomponent;

        public PlayerAuthCodeInjectorFactory(ObjectFactory component, PlayerActivitySubcomponent subcomponent, ActivityModule activityModule) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AuthCodeFragment fragment = (AuthCodeFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerAuthCodeInjector(component, subcomponent, fragment);
        }
    }

    /**
     * The first of a series of player-scoped factories that share one shape. Each stores the
     * component and subcomponent, ignores its module argument, casts and null-checks the instance,
     * and builds a new injector per call.
     */
    public static final class PlayerFiltersFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent subcomponent;

        public PlayerFiltersFragmentInjectorFactory(ObjectFactory component, PlayerActivitySubcomponent subcomponent, SourceModule sourceModule) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // The cast fails for any screen other than FiltersFragment. A null fragment reaches
            // requireNonNull, which throws NullPointerException.
            FiltersFragment fragment = (FiltersFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerFiltersFragmentInjector(component, subcomponent, fragment);
        }
    }

    /**
     * Player-scoped factory for ProfileFragment. The ScreenModule argument is accepted but not
     * stored.
     */
    public static final class PlayerProfileFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent subcomponent;

        public PlayerProfileFragmentInjectorFactory(ObjectFactory component, PlayerActivitySubcomponent subcomponent, ScreenModule screenModule) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ProfileFragment fragment = (ProfileFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerProfileFragmentInjector(component, subcomponent, fragment);
        }
    }

    /**
     * Player-scoped factory for SuccessAuthFragment. It takes a SeriesModule, which, like every
     * module argument here, is dropped.
     */
    public static final class PlayerSuccessAuthFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent subcomponent;

        public PlayerSuccessAuthFragmentInjectorFactory(ObjectFactory component, PlayerActivitySubcomponent subcomponent, SeriesModule seriesModule) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SuccessAuthFragment fragment = (SuccessAuthFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerSuccessAuthFragmentInjector(component, subcomponent, fragment);
        }
    }

    /**
     * Builds recovery-code injectors bound to the stored subcomponent. The VideoModule argument is
     * not kept.
     */
    public static final class PlayerRecoveryCodeFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent subcomponent;

        public PlayerRecoveryCodeFragmentInjectorFactory(ObjectFactory component, PlayerActivitySubcomponent subcomponent, VideoModule videoModule) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RecoveryCodeFragment fragment = (RecoveryCodeFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerRecoveryCodeFragmentInjector(component, subcomponent, fragment);
        }
    }

    /**
     * Shares the VideoModule constructor shape with the recovery-code factory but casts to
     * RecoveryFragment, so the two factories cannot be used for each other's screen type.
     */
    public static final class PlayerRecoveryFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent subcomponent;

        public PlayerRecoveryFragmentInjectorFactory(ObjectFactory component, PlayerActivitySubcomponent subcomponent, VideoModule videoModule) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RecoveryFragment fragment = (RecoveryFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerRecoveryFragmentInjector(component, subcomponent, fragment);
        }
    }

    /**
     * Each create call returns a fresh injector tied to the same component and subcomponent pair.
     * No injector is cached between calls.
     */
    public static final class PlayerLoginFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent subcomponent;

        public PlayerLoginFragmentInjectorFactory(ObjectFactory component, PlayerActivitySubcomponent subcomponent, ScreenModule screenModule) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            LoginFragment fragment = (LoginFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerLoginFragmentInjector(component, subcomponent, fragment);
        }
    }

    /**
     * Player-scoped factory for RegistrationFragment. Null is rejected after the cast by
     * requireNonNull.
     */
    public static final class PlayerRegistrationFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent subcomponent;

        public PlayerRegistrationFragmentInjectorFactory(ObjectFactory component, PlayerActivitySubcomponent subcomponent, SeriesModule seriesModule) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RegistrationFragment fragment = (RegistrationFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerRegistrationFragmentInjector(component, subcomponent, fragment);
        }
    }

    /**
     * Casts to AuthFragment and forwards the stored subcomponent. The MovieModule argument plays
     * no part in create.
     */
    public static final class PlayerAuthFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent subcomponent;

        public PlayerAuthFragmentInjectorFactory(ObjectFactory component, PlayerActivitySubcomponent subcomponent, MovieModule movieModule) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AuthFragment fragment = (AuthFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerAuthFragmentInjector(component, subcomponent, fragment);
        }
    }

    /**
     * Player-scoped factory for bonus payment. The ActivityModule argument is discarded at
     * construction.
     */
    public static final class PlayerPayFromBonusesFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent subcomponent;

        public PlayerPayFromBonusesFragmentInjectorFactory(ObjectFactory component, PlayerActivitySubcomponent subcomponent, ActivityModule activityModule) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PayFromBonusesFragment fragment = (PayFromBonusesFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerPayFromBonusesFragmentInjector(component, subcomponent, fragment);
        }
    }

    /**
     * Same steps as the bonus factory but casts to PaymentFragment. Passing a bonus-payment
     * fragment here throws ClassCastException.
     */
    public static final class PlayerPaymentFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent subcomponent;

        public PlayerPaymentFragmentInjectorFactory(ObjectFactory component, PlayerActivitySubcomponent subcomponent, ActivityModule activityModule) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PaymentFragment fragment = (PaymentFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerPaymentFragmentInjector(component, subcomponent, fragment);
        }
    }

    /**
     * Player-scoped factory for SerialFragment. The stored subcomponent is reused for every
     * injector it creates.
     */
    public static final class PlayerSerialFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent subcomponent;

        public PlayerSerialFragmentInjectorFactory(ObjectFactory component, PlayerActivitySubcomponent subcomponent, MovieModule movieModule) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SerialFragment fragment = (SerialFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerSerialFragmentInjector(component, subcomponent, fragment);
        }
    }

    /**
     * Casts to HumanInfoFragment, null-checks it, then builds an injector bound to the stored
     * subcomponent.
     */
    public static final class PlayerHumanInfoFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent subcomponent;

        public PlayerHumanInfoFragmentInjectorFactory(ObjectFactory component, PlayerActivitySubcomponent subcomponent, MovieModule movieModule) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            HumanInfoFragment fragment = (HumanInfoFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerHumanInfoFragmentInjector(component, subcomponent, fragment);
        }
    }

    /**
     * Player-scoped counterpart for the single collection screen. The MovieModule argument is not
     * stored.
     */
    public static final class PlayerCollectionFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent subcomponent;

        public PlayerCollectionFragmentInjectorFactory(ObjectFactory component, PlayerActivitySubcomponent subcomponent, MovieModule movieModule) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CollectionFragment fragment = (CollectionFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerCollectionFragmentInjector(component, subcomponent, fragment);
        }
    }

    /**
     * Takes a ViewInflater in place of a module and drops it. Only the component and subcomponent
     * reach the injector.
     */
    public static final class PlayerTranslationsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent subcomponent;

        public PlayerTranslationsFragmentInjectorFactory(ObjectFactory component, PlayerActivitySubcomponent subcomponent, ViewInflater viewInflater) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TranslationsFragment fragment = (TranslationsFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerTranslationsFragmentInjector(component, subcomponent, fragment);
        }
    }

    /**
     * Player-scoped factory for the collections list, distinct from the single-collection factory
     * above. A CollectionFragment passed here fails the cast.
     */
    public static final class PlayerCollectionsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent subcomponent;

        public PlayerCollectionsFragmentInjectorFactory(ObjectFactory component, PlayerActivitySubcomponent subcomponent, SourceModule sourceModule) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CollectionsFragment fragment = (CollectionsFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerCollectionsFragmentInjector(component, subcomponent, fragment);
        }
    }

    /**
     * Same ViewInflater constructor shape as the translations factory. The instance is cast to
     * SearchFragment.
     */
    public static final class PlayerSearchFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent subcomponent;

        public PlayerSearchFragmentInjectorFactory(ObjectFactory component, PlayerActivitySubcomponent subcomponent, ViewInflater viewInflater) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SearchFragment fragment = (SearchFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerSearchFragmentInjector(component, subcomponent, fragment);
        }
    }

    /**
     * Last player-scoped factory. The DrmModule argument is dropped, and each create casts to
     * TariffsFragment, rejects null and returns a new injector bound to the stored subcomponent.
     */
    public static final class PlayerTariffsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent subcomponent;

        public PlayerTariffsFragmentInjectorFactory(ObjectFactory component, PlayerActivitySubcomponent subcomponent, DrmModule drmModule) {
            this.component = component;
            this.subcomponent = subcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TariffsFragment fragment = (TariffsFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerTariffsFragmentInjector(component, subcomponent, fragment);
        }
    }
}
