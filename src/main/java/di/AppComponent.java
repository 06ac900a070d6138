/*
 * Builds the injectors that hand dependencies to the app's activities and fragments. Each
 * factory's create casts the incoming screen, rejects null and returns a new injector that holds
 * the shared AppComponent. Each injector's inject casts the same screen again and assigns its
 * fields from the component's providers. Fragment factories also carry the injector of their host
 * activity (welcome, main, broadcast player, login or start) and pass it to the injector's
 * constructor. The calls must run in order, create and then inject, on the same screen object, and
 * a screen of the wrong type fails with ClassCastException at the first cast.
 */
package di;

import account.AccountFragment;
import account.DevicesFragment;
import archive.ArchiveFragment;
import catalog.CatalogDetailsFragment;
import catalog.CatalogFragment;
import channels.ChannelsFragment;
import common.CommonTag;
import dagger.android.AndroidInjector;
import epg.ProgramGuideFragment;
import favorites.FavoritesFragment;
import history.HistoryFragment;
import app.home.HomeFragment;
import home.HomeRowsFragment;
import innova.films.android.tv.ui.activity.ApkInstructionsActivity;
import innova.films.android.tv.ui.activity.BalanceActivity;
import innova.films.android.tv.ui.activity.BroadcastPlayerActivity;
import innova.films.android.tv.ui.activity.LoginActivity;
import innova.films.android.tv.ui.activity.NoTariffActivity;
import innova.films.android.tv.ui.activity.UpdateNeededActivity;
import innova.films.android.tv.ui.activity.profile.ProfileActivity;
import innova.films.android.tv.ui.fragment.player.series.PlayerSeasonsSeriesFragment;
import java.util.Objects;
import movies.MovieDetailsFragment;
import movies.MoviesFragment;
import news.NewsFragment;
import app.payment.PaymentFragment;
import person.PersonFragment;
import playback.PlaybackControlsFragment;
import promo.PromoCodeFragment;
import provision.InstanceProvider;
import quality.QualityFragment;
import app.home2.SearchFragment;
import search.SearchResultsFragment;
import series.SeriesDetailsFragment;
import series.SeriesFragment;
import settings.SettingsFragment;
import subscriptions.SubscriptionsFragment;
import support.SupportFragment;
import app.tariff.TariffsFragment;
import update.UpdateChecker;

/**
 * Dependency injection component: injectors for activities and fragments and the
 * factories that create them. The trailing tag parameter of some constructors only
 * tells constructor overloads apart.
 */
public final class AppComponent {
    /**
     * Public and non-final, so code outside the class assigns it after the component exists; its
     * values are typed as Object, so whoever reads them must cast.
     */
    public InstanceProvider<Object> injectorFactoryProvider;
    /**
     * Same raw type and visibility as the field above but a separate reference, so assigning one
     * leaves the other unchanged.
     */
    public InstanceProvider<Object> alternateInjectorFactoryProvider;

    /**
     * Injector for the balance screen; its constructor stores neither the component nor the
     * activity, so an instance holds no state.
     */
    public static final class BalanceActivityInjector implements AndroidInjector {
        public BalanceActivityInjector(AppComponent component, BalanceActivity activity) {}

        @Override
        public void inject(Object instance) {
            // The cast is the whole effect of inject here: any other type throws
            // ClassCastException, while null passes the cast and nothing else happens.
            BalanceActivity activity = (BalanceActivity) instance;
        }
    }

    /**
     * Injector for the APK instructions activity; it fills preferences, API service and event
     * tracker, and needs the component kept at construction to do so.
     */
    public static final class ApkInstructionsActivityInjector implements AndroidInjector {
        /**
         * Source of every provider read in inject; it is the same component the creating factory
         * was given, so the screen shares its providers with the other screens.
         */
        public final AppComponent component;

        /**
         * The activity argument is not stored; inject works only on the instance passed to it
         * later, which must be the same activity for the pairing to hold.
         */
        public ApkInstructionsActivityInjector(AppComponent component, ApkInstructionsActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ApkInstructionsActivity activity = (ApkInstructionsActivity) instance;
            // Fields are assigned in this order: preferences, API service, event tracker; if a
            // provider throws part-way, the fields after it stay unassigned.
            activity.preferences = component.preferencesProvider.get();
            UpdateChecker updateChecker = component.updateCheckerProvider.get();
            activity.apiService = component.apiServiceProvider.get();
            // The event tracker comes from a static helper on AppComponent that takes the
            // component, not from a provider field read directly like the other two.
            activity.eventTracker = AppComponent.eventTracker(component);
        }
    }

    /**
     * Injector for the channel list hosted by the broadcast player; the constructor accepts the
     * player's injector but keeps only the component.
     */
    public static final class PlayerChannelsFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public PlayerChannelsFragmentInjector(AppComponent component, BroadcastPlayerActivityInjector parent, ChannelsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ChannelsFragment fragment = (ChannelsFragment) instance;
            // Each inject call does a fresh get on both providers, so injecting the same fragment
            // twice overwrites both fields with whatever the providers return then.
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            // Reads the same player state provider as the playback controls injector, so both
            // player fragments take their player state from one source.
            fragment.playerState = component.playerStateProvider.get();
        }
    }

    /**
     * Injector for the quality picker inside the broadcast player; it sets only the view model
     * factory.
     */
    public static final class PlayerQualityFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public PlayerQualityFragmentInjector(AppComponent component, BroadcastPlayerActivityInjector parent, QualityFragment fragment) {
            this.component = component;
        }

        /**
         * A null instance passes the cast but then fails with NullPointerException on the field
         * write, so no provider is left half-applied.
         */
        @Override
        public void inject(Object instance) {
            ((QualityFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * Injector for the program guide inside the broadcast player; like the quality and archive
     * injectors it fills only the view model factory.
     */
    public static final class PlayerProgramGuideFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public PlayerProgramGuideFragmentInjector(AppComponent component, BroadcastPlayerActivityInjector parent, ProgramGuideFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((ProgramGuideFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * Injector for the archive fragment inside the broadcast player; the parent injector and
     * fragment given to the constructor are dropped.
     */
    public static final class PlayerArchiveFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public PlayerArchiveFragmentInjector(AppComponent component, BroadcastPlayerActivityInjector parent, ArchiveFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((ArchiveFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * Injector for the playback controls inside the broadcast player; it needs both the view model
     * factory and the shared player state.
     */
    public static final class PlayerPlaybackControlsFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public PlayerPlaybackControlsFragmentInjector(AppComponent component, BroadcastPlayerActivityInjector parent, PlaybackControlsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            // The cast throws ClassCastException for any other type before either field is
            // written, so a mismatched fragment is left untouched.
            PlaybackControlsFragment fragment = (PlaybackControlsFragment) instance;
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.playerState = component.playerStateProvider.get();
        }
    }

    /**
     * Injector for the screen that asks for an app update; it sets the API service before
     * preferences, the reverse of the order used for APK instructions.
     */
    public static final class UpdateNeededActivityInjector implements AndroidInjector {
        public final AppComponent component;

        public UpdateNeededActivityInjector(AppComponent component, UpdateNeededActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            UpdateNeededActivity activity = (UpdateNeededActivity) instance;
            activity.apiService = component.apiServiceProvider.get();
            activity.preferences = component.preferencesProvider.get();
        }
    }

    /**
     * Injector for settings under the welcome activity; the same SettingsFragment type also has
     * main and login factories, and which one applies depends on the factory that created the
     * injector.
     */
    public static final class WelcomeSettingsFragmentInjector implements AndroidInjector {
        public final AppComponent component;

        public WelcomeSettingsFragmentInjector(AppComponent component, WelcomeActivityInjector parent, SettingsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            SettingsFragment fragment = (SettingsFragment) instance;
            // Preferences are assigned before the view model factory; a failure in the preferences
            // provider leaves the view model factory unset.
            fragment.preferences = component.preferencesProvider.get();
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * Factory for the APK instructions injector; it is the only factory here with no parent
     * injector, since the screen it serves is an activity, not a fragment.
     */
    public static final class ApkInstructionsActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public ApkInstructionsActivityInjectorFactory(AppComponent component, CommonTag tag) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ApkInstructionsActivity activity = (ApkInstructionsActivity) instance;
            // A null instance passes the cast above, so this check is what rejects null, with
            // NullPointerException, before any injector is built.
            Objects.requireNonNull(activity);
            // Returns a new injector on every call; injectors are never reused between create
            // calls.
            return new ApkInstructionsActivityInjector(component, activity);
        }
    }

    /**
     * Factory for welcome-screen settings; it pairs the shared component with the welcome
     * activity's injector.
     */
    public static final class WelcomeSettingsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        /**
         * Host activity's injector, fixed at construction and passed on to every injector this
         * factory creates.
         */
        public final WelcomeActivityInjector parent;

        public WelcomeSettingsFragmentInjectorFactory(AppComponent component, WelcomeActivityInjector parent, BindingTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SettingsFragment fragment = (SettingsFragment) instance;
            // Reaching this call means the cast succeeded; it throws for null only, so a valid
            // fragment always gets an injector.
            Objects.requireNonNull(fragment);
            return new WelcomeSettingsFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for settings under the main activity; it builds the same fragment type as the
     * welcome factory but hands it a different parent.
     */
    public static final class MainSettingsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final MainActivityInjector parent;

        public MainSettingsFragmentInjectorFactory(AppComponent component, MainActivityInjector parent, CommonTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SettingsFragment fragment = (SettingsFragment) instance;
            Objects.requireNonNull(fragment);
            return new MainSettingsFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the player's channel list; its injector reads the view model factory and player
     * state from the component.
     */
    public static final class PlayerChannelsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final BroadcastPlayerActivityInjector parent;

        public PlayerChannelsFragmentInjectorFactory(AppComponent component, BroadcastPlayerActivityInjector parent, ModuleTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ChannelsFragment fragment = (ChannelsFragment) instance;
            // Null is rejected here before the injector exists; a wrong type has already failed at
            // the cast with ClassCastException.
            Objects.requireNonNull(fragment);
            return new PlayerChannelsFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the player's quality picker; it keeps the player's injector and passes it to
     * each injector it creates.
     */
    public static final class PlayerQualityFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final BroadcastPlayerActivityInjector parent;

        public PlayerQualityFragmentInjectorFactory(AppComponent component, BroadcastPlayerActivityInjector parent, ProviderTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            QualityFragment fragment = (QualityFragment) instance;
            Objects.requireNonNull(fragment);
            // The injector created here stores only the component, so the parent kept by this
            // factory does not reach the fragment.
            return new PlayerQualityFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the player's program guide; create checks the fragment but the injector it
     * builds does not keep it.
     */
    public static final class PlayerProgramGuideFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final BroadcastPlayerActivityInjector parent;

        public PlayerProgramGuideFragmentInjectorFactory(AppComponent component, BroadcastPlayerActivityInjector parent, ProviderTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ProgramGuideFragment fragment = (ProgramGuideFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerProgramGuideFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the player's archive fragment; like the other player factories it holds the
     * broadcast player's injector as parent.
     */
    public static final class PlayerArchiveFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final BroadcastPlayerActivityInjector parent;

        public PlayerArchiveFragmentInjectorFactory(AppComponent component, BroadcastPlayerActivityInjector parent, FactoryTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ArchiveFragment fragment = (ArchiveFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerArchiveFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the player's playback controls; the injector it returns fills both the view
     * model factory and player state on inject.
     */
    public static final class PlayerPlaybackControlsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final BroadcastPlayerActivityInjector parent;

        public PlayerPlaybackControlsFragmentInjectorFactory(AppComponent component, BroadcastPlayerActivityInjector parent, InjectorTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PlaybackControlsFragment fragment = (PlaybackControlsFragment) instance;
            Objects.requireNonNull(fragment);
            // Every call builds a new injector bound to the same component and parent, so
            // injectors for different fragments share those two objects.
            return new PlayerPlaybackControlsFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the home fragment under the login activity; a separate start-activity factory
     * serves the same HomeFragment type.
     */
    public static final class LoginHomeFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginHomeFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, CommonTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            HomeFragment fragment = (HomeFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginHomeFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the viewing history fragment under the login activity; it follows the same cast,
     * null check and construct steps as every factory here.
     */
    public static final class LoginHistoryFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginHistoryFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, ScopeTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            HistoryFragment fragment = (HistoryFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginHistoryFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for settings under the login activity, the third parent besides welcome and main
     * that builds SettingsFragment injectors.
     */
    public static final class LoginSettingsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginSettingsFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, BindingTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SettingsFragment fragment = (SettingsFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginSettingsFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for movie details under the login activity; the injector it builds receives
     * component, parent and fragment together.
     */
    public static final class LoginMovieDetailsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginMovieDetailsFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, FactoryTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            MovieDetailsFragment fragment = (MovieDetailsFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginMovieDetailsFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the series list under the login activity; it is kept apart from the series
     * details factory below even though both share a parent.
     */
    public static final class LoginSeriesFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginSeriesFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, ProviderTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SeriesFragment fragment = (SeriesFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginSeriesFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for series details under the login activity; its cast must match
     * SeriesDetailsFragment, so passing a SeriesFragment throws ClassCastException.
     */
    public static final class LoginSeriesDetailsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginSeriesDetailsFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, ProviderTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SeriesDetailsFragment fragment = (SeriesDetailsFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginSeriesDetailsFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the home rows fragment under the login activity, distinct from the home fragment
     * factory above.
     */
    public static final class LoginHomeRowsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginHomeRowsFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, BindingTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            HomeRowsFragment fragment = (HomeRowsFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginHomeRowsFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the news fragment under the login activity.
     */
    public static final class LoginNewsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginNewsFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, FactoryTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            NewsFragment fragment = (NewsFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginNewsFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the movies list under the login activity; the movie details factory above serves
     * the detail screen.
     */
    public static final class LoginMoviesFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginMoviesFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, ModuleTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            MoviesFragment fragment = (MoviesFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginMoviesFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the account fragment under the login activity.
     */
    public static final class LoginAccountFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginAccountFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, CommonTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AccountFragment fragment = (AccountFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginAccountFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the devices fragment under the login activity; it shares the account package
     * with the account factory above.
     */
    public static final class LoginDevicesFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginDevicesFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, CommonTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            DevicesFragment fragment = (DevicesFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginDevicesFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the tariffs fragment under the login activity; the payment factory below serves
     * the payment screen.
     */
    public static final class LoginTariffsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginTariffsFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, ModuleTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TariffsFragment fragment = (TariffsFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginTariffsFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the payment fragment under the login activity.
     */
    public static final class LoginPaymentFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginPaymentFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, ModuleTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PaymentFragment fragment = (PaymentFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginPaymentFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the search fragment under the login activity; search results get their own
     * factory further down.
     */
    public static final class LoginSearchFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginSearchFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, ModuleTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SearchFragment fragment = (SearchFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginSearchFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the support fragment under the login activity.
     */
    public static final class LoginSupportFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginSupportFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, InjectorTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SupportFragment fragment = (SupportFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginSupportFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for search results under the login activity; its cast is to SearchResultsFragment,
     * not SearchFragment, so the two screens cannot share a factory.
     */
    public static final class LoginSearchResultsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginSearchResultsFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, ScopeTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SearchResultsFragment fragment = (SearchResultsFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginSearchResultsFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the subscriptions fragment under the login activity.
     */
    public static final class LoginSubscriptionsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginSubscriptionsFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, InjectorTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SubscriptionsFragment fragment = (SubscriptionsFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginSubscriptionsFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the promo code fragment under the login activity.
     */
    public static final class LoginPromoCodeFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginPromoCodeFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, ComponentTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PromoCodeFragment fragment = (PromoCodeFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginPromoCodeFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the fragment listing seasons and series inside the player, registered under the
     * login activity rather than the broadcast player.
     */
    public static final class LoginPlayerSeasonsSeriesFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginPlayerSeasonsSeriesFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, FactoryTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PlayerSeasonsSeriesFragment fragment = (PlayerSeasonsSeriesFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginPlayerSeasonsSeriesFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the person fragment under the login activity.
     */
    public static final class LoginPersonFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginPersonFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, ProviderTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PersonFragment fragment = (PersonFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginPersonFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the favorites fragment under the login activity.
     */
    public static final class LoginFavoritesFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginFavoritesFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, ScopeTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            FavoritesFragment fragment = (FavoritesFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginFavoritesFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the catalog fragment under the login activity; the catalog details factory below
     * serves a different fragment type.
     */
    public static final class LoginCatalogFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginCatalogFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, CommonTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CatalogFragment fragment = (CatalogFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginCatalogFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for catalog details under the login activity.
     */
    public static final class LoginCatalogDetailsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginCatalogDetailsFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, CommonTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CatalogDetailsFragment fragment = (CatalogDetailsFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginCatalogDetailsFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the channel list under the login activity; a player factory above builds
     * injectors for the same ChannelsFragment type under the broadcast player.
     */
    public static final class LoginChannelsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginChannelsFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, ScopeTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ChannelsFragment fragment = (ChannelsFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginChannelsFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the quality fragment under the login activity, the login counterpart of the
     * player's quality factory.
     */
    public static final class LoginQualityFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginQualityFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, FactoryTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            QualityFragment fragment = (QualityFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginQualityFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the program guide under the login activity; the player has its own factory for
     * the same type.
     */
    public static final class LoginProgramGuideFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginProgramGuideFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, ScopeTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ProgramGuideFragment fragment = (ProgramGuideFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginProgramGuideFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the archive fragment under the login activity.
     */
    public static final class LoginArchiveFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginArchiveFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, ProviderTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ArchiveFragment fragment = (ArchiveFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginArchiveFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for playback controls under the login activity; the fragment type matches the
     * player's playback controls factory, and only the parent passed on differs.
     */
    public static final class LoginPlaybackControlsFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final LoginActivityInjector parent;

        public LoginPlaybackControlsFragmentInjectorFactory(AppComponent component, LoginActivityInjector parent, ComponentTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PlaybackControlsFragment fragment = (PlaybackControlsFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginPlaybackControlsFragmentInjector(component, parent, fragment);
        }
    }

    /**
     * Factory for the home fragment under the start activity; it differs from the login home
     * factory only in the parent injector it passes on.
     */
    public static final class StartHomeFragmentInjectorFactory implements AndroidInjector.Factory {
        public final AppComponent component;
        public final StartActivityInjector parent;

        public StartHomeFragmentInjectorFactory(AppComponent component, StartActivityInjector parent, BindingTag tag) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            HomeFragment fragment = (HomeFragment) instance;
            // Rejects a null fragment before the injector is built; after this point the start
            // activity's injector and the component go into the new injector together.
            Objects.requireNonNull(fragment);
            return new StartHomeFragmentInjector(component, parent, fragment);
        }
    }
}
