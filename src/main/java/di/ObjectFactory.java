/*
 * Builds the application's object graph and the Android injectors that hand parts of it to
 * activities and fragments. The constructor creates the providers in dependency order.
 * Preferences, HTTP client, Retrofit and Api form one chain, followed by the sockets, subscription
 * and session managers, analytics and thirty ViewModel providers. Those ViewModel providers go
 * into a class-keyed map, and that map backs the one ViewModelFactory provider. Shared services
 * are wrapped in CheckedProvider, while the ViewModel providers are stored unwrapped. Each nested
 * AndroidInjector.Factory casts its instance, rejects null and returns an injector, and that
 * injector's inject call copies values from the component's providers into the target's fields.
 * Injectors read the component's fields only when inject runs, so the constructor must have
 * returned first.
 */
package di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import about.AboutViewModel;
import app.ui.support.AccountViewModel;
import account.BalanceViewModel;
import account.FiveArgumentFactory;
import account.TwoArgumentFactory;
import analytics.Analytics;
import apk.ApkModule;
import app.auth.AuthViewModel;
import auth.ConfirmViewModel;
import auth.ThreeArgumentFactory;
import binding.CheckedProvider;
import binding.InstanceProvider;
import binding.MapProvider;
import broadcast.BroadcastViewModel;
import app.user.CardsViewModel;
import catalog.CatalogViewModel;
import channels.ChannelsViewModel;
import collections.MapUtils;
import core.AppModule;
import dagger.android.AndroidInjector;
import favorites.FavoritesViewModel;
import app.films.filter.AllSerialsFragment;
import app.films.filter.AllSerialsViewModel;
import app.films.filter.FilterFragment;
import filter.FilterViewModel;
import help.HelpViewModel;
import history.HistoryViewModel;
import http.ClientFactory;
import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.UrlRequest;
import innova.films.android.tv.network.socket.ConnectionStatusRepository_Factory;
import innova.films.android.tv.network.socket.SocketManager;
import innova.films.android.tv.network.socket.StreamSocketImpl;
import innova.films.android.tv.ui.activity.ApkInstructionsActivity;
import innova.films.android.tv.ui.activity.BalanceActivity;
import innova.films.android.tv.ui.activity.CardsActivity;
import instructions.InstructionsViewModel;
import network.init.InitDataLoader;
import app.login.AuthCodeFragment;
import login.LoginCodeViewModel;
import app.login.LoginFragment;
import login.LoginViewModel;
import main.MainViewModel;
import main.MainViewModelFactory;
import modules.ModuleDependenciesProvider;
import modules.ModuleDependencyProvider;
import app.home.ModuleProvider;
import modules.NetworkDependenciesProvider;
import modules.NetworkModule;
import navigation.LoginModule;
import parser.GsonParser;
import payment.PaymentViewModel;
import player.FourArgumentFactory;
import player.PlayerViewModel;
import prefs.AppPreferences;
import profile.ProfileListViewModel;
import profile.ProfileViewModel;
import javax.inject.Provider;
import rest.RetrofitFactory;
import app.review.ReviewViewModel;
import reviews.ReviewListViewModel;
import app.serial.SeriesViewModel;
import app.download.ApkRepository;
import app.download.SubscriptionManager;
import app.download.UpdateDownloader;
import session.SessionManager;
import settings.SettingsViewModel;
import startup.StartupModule;
import subscription.SubscriptionModule;
import app.tariff.TariffsViewModel;
import updates.UpdateViewModel;
import viewmodel.OneArgumentFactory;
import viewmodel.ViewModelFactory;
import web.WebContentViewModel;
import web.WebPageViewModel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import account.AccountFragment;
import account.DevicesFragment;
import app.auth.AuthFragment;
import app.auth.SuccessAuthFragment;
import app.auth2.RecoveryCodeFragment;
import app.auth2.RecoveryFragment;
import app.browse.WatchFragment;
import app.collection.CollectionFragment;
import app.collection.CollectionsFragment;
import app.home.HomeFragment;
import app.home2.SearchFragment;
import app.payment.PayFromBonusesFragment;
import app.payment.PaymentFragment;
import app.payment2.BalanceFragment;
import app.review.ReviewFragment;
import app.tariff.TariffsFragment;
import app.user.FiltersFragment;
import audio.AudioTracksFragment;
import audio.SubtitlesFragment;
import auth.LoginFormFragment;
import auth2.RegistrationFragment;
import bookmarks.BookmarksFragment;
import catalog.CatalogFilterFragment;
import catalog.CatalogFragment;
import channels.ChannelProgramFragment;
import channels.ChannelsFragment;
import com.google.common.collect.ImmutableMap;
import comments.CommentsFragment;
import content.ContentFragment;
import dagger.android.DispatchingAndroidInjector_Factory;
import data.DataRepository;
import dialogs.ConfirmDialogFragment;
import dialogs.MessageDialogFragment;
import episodes.EpisodesFragment;
import favorites.FavoritesFragment;
import film.FilmFragment;
import film.SerialFragment;
import films.FilmDetailsFragment;
import films.FilmsFragment;
import genres.GenresFragment;
import history.HistoryFragment;
import innova.films.android.tv.ui.activity.BroadcastPlayerActivity;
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
import modules.ActivityModule;
import paging.TranslationsFragment;
import people.HumanInfoFragment;
import persons.PersonFragment;
import playback.PlaybackControlsFragment;
import player.PlayerFragment;
import profile.ProfileFragment;
import quality.QualityFragment;
import rating.RatingFragment;
import recommend.RecommendationsFragment;
import review.ReviewsGridFragment;
import reviews.ReviewsFragment;
import search.SearchResultsFragment;
import serials.SerialsFragment;
import settings.SettingsFragment;
import shared.SharedDependency;
import speed.SpeedFragment;
import storage.SettingsStorage;
import tariffs.TariffDetailsFragment;
import tariffs.TariffListFragment;
import timeline.TimelineFragment;
import trailer.TrailerFragment;

// Dagger component that wires the application's providers and Android injectors.
public final class ObjectFactory {

    /**
     * Raw AndroidInjector for a CardsActivity, returned by CardsSubcomponentFactory. The
     * constructor stores neither argument, and inject sets no field. Its only effect is the cast,
     * so an instance of any other class fails with ClassCastException.
     */
    public static final class CardsActivityInjector implements AndroidInjector {
        public CardsActivityInjector(ObjectFactory component, CardsActivity cardsActivity) {}

        @Override
        public void inject(Object instance) {
            CardsActivity activity = (CardsActivity) instance;
        }
    }

    /**
     * Same shape as CardsActivityInjector, but for BalanceActivity. Nothing is stored at
     * construction, and inject only casts, so a wrong argument type is the one case it can fail
     * on.
     */
    public static final class BalanceActivityInjector implements AndroidInjector {
        public BalanceActivityInjector(ObjectFactory component, BalanceActivity balanceActivity) {}

        @Override
        public void inject(Object instance) {
            BalanceActivity activity = (BalanceActivity) instance;
        }
    }

    /**
     * Injects an AuthCodeFragment created under a PlayerActivitySubcomponent parent. Only the
     * component is kept; the parent and fragment arguments are dropped. The fragment therefore
     * gets the application-wide ViewModelFactory and nothing that belongs to the parent activity.
     */
    public static final class ChannelMemberInjector implements AndroidInjector {
        public final ObjectFactory component;

        public ChannelMemberInjector(ObjectFactory component, PlayerActivitySubcomponent parent, AuthCodeFragment authCodeFragment) {
            this.component = component;
        }

        /**
         * The cast happens here, at inject time, not in the constructor. An injector built for one
         * fragment but called with another fails at this point with ClassCastException.
         */
        @Override
        public void inject(Object instance) {
            ((AuthCodeFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * Injects a LoginFragment under a PlayerActivitySubcomponent parent. It sets two fields from
     * the component and, like the other injectors here, ignores the parent.
     */
    public static final class ExtendedTargetInjector implements AndroidInjector {
        public final ObjectFactory component;

        public ExtendedTargetInjector(ObjectFactory component, PlayerActivitySubcomponent parent, LoginFragment loginFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            LoginFragment obj = (LoginFragment) instance;
            // The ViewModelFactory comes from the shared viewModelFactoryProvider, which is the
            // same provider object as appStateProvider. So this fragment gets the same factory as
            // the fragments that are injected through appStateProvider.
            obj.viewModelFactory = component.viewModelFactoryProvider.get();
            // authHelper is filled by the static ObjectFactory.analytics helper, which takes the
            // whole component. FragmentChildExtendedInjector makes the same call, so LoginFragment
            // gets its helper the same way under both the player and the broadcast parent.
            obj.authHelper = ObjectFactory.analytics(component);
        }
    }

    /**
     * Injects an AllSerialsFragment under a PlayerActivitySubcomponent parent. It sets the
     * ViewModelFactory and a checkUpdateHelper; ReceiverAllSerialsInjector and
     * HostAllSerialsInjector set the same two fields under other parents.
     */
    public static final class DataTargetInjector implements AndroidInjector {
        public final ObjectFactory component;

        public DataTargetInjector(ObjectFactory component, PlayerActivitySubcomponent parent, AllSerialsFragment allSerialsFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            AllSerialsFragment allSerialsFragment = (AllSerialsFragment) instance;
            allSerialsFragment.viewModelFactory = component.viewModelFactoryProvider.get();
            // checkUpdateHelper is read from apkRepositoryProvider. The constructor makes
            // checkUpdateHelperProvider the very same provider object, so the Serial* injectors
            // that read the other field give their fragments the same ApkRepository source.
            allSerialsFragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Raw injector for ApkInstructionsActivity, returned by ApkInstructionsSubcomponentFactory.
     * Compared with ApkInstructionsActivitySubcomponentImpl, it sets api, downloadController and
     * amplitudeStats, whereas the typed class sets api, settingsStorage and appInfo.
     */
    public static final class ApkInstructionsActivityInjector implements AndroidInjector {
        public final ObjectFactory component;

        public ApkInstructionsActivityInjector(ObjectFactory component, ApkInstructionsActivity apkInstructionsActivity) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ApkInstructionsActivity obj = (ApkInstructionsActivity) instance;
            // Every get() here runs when the activity is injected, so the component's providers
            // must be assigned by then. A provider field that is still null makes this line throw
            // NullPointerException.
            obj.api = component.apiProvider.get();
            // Resolved for its side effects only; the activity does not keep it.
            SessionManager sessionManager = component.sessionManagerProvider.get();
            // downloadController receives whatever updateDownloaderProvider yields. That provider
            // is built from appModule and the application and sits in a CheckedProvider like the
            // other shared services.
            obj.downloadController = component.updateDownloaderProvider.get();
            // amplitudeStats is filled through the same static analytics helper that the
            // LoginFragment injectors use, not through analyticsProvider.
            obj.amplitudeStats = ObjectFactory.analytics(component);
        }
    }

    /**
     * Broadcast-player counterpart of ChannelMemberInjector for AuthCodeFragment. The
     * BroadcastPlayerSubcomponent parent is accepted but not stored, so only the ViewModelFactory
     * from the component is injected.
     */
    public static final class FragmentChildInjector implements AndroidInjector {
        public final ObjectFactory component;

        public FragmentChildInjector(ObjectFactory component, BroadcastPlayerSubcomponent parent, AuthCodeFragment authCodeFragment) {
            this.component = component;
        }

        /**
         * A single assignment with the cast inline: the field is set only if the instance really
         * is an AuthCodeFragment.
         */
        @Override
        public void inject(Object instance) {
            ((AuthCodeFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * Broadcast-player counterpart of ExtendedTargetInjector. It sets the same two LoginFragment
     * fields in the same order from the same sources.
     */
    public static final class FragmentChildExtendedInjector implements AndroidInjector {
        public final ObjectFactory component;

        public FragmentChildExtendedInjector(ObjectFactory component, BroadcastPlayerSubcomponent parent, LoginFragment loginFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            LoginFragment obj = (LoginFragment) instance;
            obj.viewModelFactory = component.viewModelFactoryProvider.get();
            obj.authHelper = ObjectFactory.analytics(component);
        }
    }

    /**
     * Injects a FilterFragment under a BroadcastPlayerSubcomponent parent. It sets the
     * ViewModelFactory and a checkUpdateHelper taken from apkRepositoryProvider, the same pair the
     * AllSerialsFragment injectors set.
     */
    public static final class FilterFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public FilterFragmentInjector(ObjectFactory component, BroadcastPlayerSubcomponent parent, FilterFragment filterFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            FilterFragment obj = (FilterFragment) instance;
            obj.viewModelFactory = component.viewModelFactoryProvider.get();
            obj.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Injects an AuthCodeFragment under a MainActivityInjector parent. Only the ViewModelFactory
     * is set; the parent is discarded at construction.
     */
    public static final class ReceiverInjector implements AndroidInjector {
        public final ObjectFactory component;

        public ReceiverInjector(ObjectFactory component, MainActivityInjector parent, AuthCodeFragment authCodeFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((AuthCodeFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * MainActivityInjector-scoped injector for AllSerialsFragment. Its fields and their sources
     * match DataTargetInjector exactly; only the parent type in the constructor differs.
     */
    public static final class ReceiverAllSerialsInjector implements AndroidInjector {
        public final ObjectFactory component;

        public ReceiverAllSerialsInjector(ObjectFactory component, MainActivityInjector parent, AllSerialsFragment allSerialsFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            AllSerialsFragment allSerialsFragment = (AllSerialsFragment) instance;
            allSerialsFragment.viewModelFactory = component.viewModelFactoryProvider.get();
            allSerialsFragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * HostActivitySubcomponent-scoped injector for AllSerialsFragment. The body is identical to
     * the other two AllSerialsFragment injectors, so changing which providers they use means
     * editing all three.
     */
    public static final class HostAllSerialsInjector implements AndroidInjector {
        public final ObjectFactory component;

        public HostAllSerialsInjector(ObjectFactory component, HostActivitySubcomponent parent, AllSerialsFragment allSerialsFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            AllSerialsFragment allSerialsFragment = (AllSerialsFragment) instance;
            allSerialsFragment.viewModelFactory = component.viewModelFactoryProvider.get();
            allSerialsFragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Factory that builds a SeriesInjector for a LoginFragment under a LoginActivitySubcomponent.
     * The component and parent are stored for each create call; the LoginModule argument is not
     * kept.
     */
    public static final class LoginFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final LoginActivitySubcomponent parent;

        public LoginFragmentInjectorFactory(ObjectFactory component, LoginActivitySubcomponent parent, LoginModule module) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Casting null succeeds in Java, so a null instance gets past this line.
            // requireNonNull then throws NullPointerException. An instance of another class, such
            // as a HomeFragment, fails here with ClassCastException instead.
            LoginFragment obj = (LoginFragment) instance;
            Objects.requireNonNull(obj);
            // The returned injector gets the same component and parent as this factory, so every
            // LoginFragment created through this factory shares one parent.
            return new SeriesInjector(component, parent, obj);
        }
    }

    /**
     * Factory for AuthCodeFragment under a ProfileActivitySubcomponent. Unlike most factories in
     * this file, it drops the parent. It builds a ProfileFragmentInjector from only the component
     * and the fragment.
     */
    public static final class AuthCodeFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public AuthCodeFragmentInjectorFactory(ObjectFactory component, di.ProfileActivitySubcomponent parent) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AuthCodeFragment authCodeFragment = (AuthCodeFragment) instance;
            Objects.requireNonNull(authCodeFragment);
            // null fails at requireNonNull and a wrong type fails at the cast, both before any
            // injector exists.
            return new ProfileFragmentInjector(component, authCodeFragment);
        }
    }
    public final ObjectFactory self = this;
    /**
     * The Application passed to the constructor. applicationProvider wraps this same instance, and
     * the client, socket, subscription, analytics, session and downloader providers all depend on
     * it.
     */
    public final Application application;
    /**
     * Forty-eight injector-factory providers, numbered 01 to 48. The constructor builds each one
     * first, handing it this component; what each one yields is decided by its own class.
     */
    public Provider<Object> injectorFactoryProvider01;
    public Provider<Object> injectorFactoryProvider02;
    public Provider<Object> injectorFactoryProvider03;
    public Provider<Object> injectorFactoryProvider04;
    public Provider<Object> injectorFactoryProvider05;
    public Provider<Object> injectorFactoryProvider06;
    public Provider<Object> injectorFactoryProvider07;
    public Provider<Object> injectorFactoryProvider08;
    public Provider<Object> injectorFactoryProvider09;
    public Provider<Object> injectorFactoryProvider10;
    public Provider<Object> injectorFactoryProvider11;
    public Provider<Object> injectorFactoryProvider12;
    public Provider<Object> injectorFactoryProvider13;
    public Provider<Object> injectorFactoryProvider14;
    public Provider<Object> injectorFactoryProvider15;
    public Provider<Object> injectorFactoryProvider16;
    public Provider<Object> injectorFactoryProvider17;
    public Provider<Object> injectorFactoryProvider18;
    public Provider<Object> injectorFactoryProvider19;
    public Provider<Object> injectorFactoryProvider20;
    public Provider<Object> injectorFactoryProvider21;
    public Provider<Object> injectorFactoryProvider22;
    public Provider<Object> injectorFactoryProvider23;
    public Provider<Object> injectorFactoryProvider24;
    public Provider<Object> injectorFactoryProvider25;
    public Provider<Object> injectorFactoryProvider26;
    public Provider<Object> injectorFactoryProvider27;
    public Provider<Object> injectorFactoryProvider28;
    public Provider<Object> injectorFactoryProvider29;
    public Provider<Object> injectorFactoryProvider30;
    public Provider<Object> injectorFactoryProvider31;
    public Provider<Object> injectorFactoryProvider32;
    public Provider<Object> injectorFactoryProvider33;
    public Provider<Object> injectorFactoryProvider34;
    public Provider<Object> injectorFactoryProvider35;
    public Provider<Object> injectorFactoryProvider36;
    public Provider<Object> injectorFactoryProvider37;
    public Provider<Object> injectorFactoryProvider38;
    public Provider<Object> injectorFactoryProvider39;
    public Provider<Object> injectorFactoryProvider40;
    public Provider<Object> injectorFactoryProvider41;
    public Provider<Object> injectorFactoryProvider42;
    public Provider<Object> injectorFactoryProvider43;
    public Provider<Object> injectorFactoryProvider44;
    public Provider<Object> injectorFactoryProvider45;
    public Provider<Object> injectorFactoryProvider46;
    public Provider<Object> injectorFactoryProvider47;
    public Provider<Object> injectorFactoryProvider48;
    /**
     * Network-stack providers. gsonParserProvider and clientFactoryProvider feed
     * retrofitFactoryProvider, which feeds apiProvider, and settingsStoreProvider feeds the
     * client. Each is assigned once in the constructor, in that order.
     */
    public Provider<GsonParser> gsonParserProvider;
    public Provider<Application> applicationProvider;
    public Provider<AppPreferences> settingsStoreProvider;
    public Provider<ClientFactory> clientFactoryProvider;
    public Provider<RetrofitFactory> retrofitFactoryProvider;
    public Provider<Api> apiProvider;
    /**
     * Shared socket and subscription services. Both are wrapped in CheckedProvider and are passed
     * into several ViewModel providers further down.
     */
    public Provider<StreamSocketImpl> streamSocketImplProvider;
    public Provider<SubscriptionManager> subscriptionManagerProvider;
    /**
     * From here the fields mix ViewModel providers, each of which becomes one entry of
     * viewModelMapProvider, with the services those ViewModels need: analyticsProvider,
     * socketManagerProvider, urlRequestProvider and sessionManagerProvider.
     */
    public Provider<SeriesViewModel> seriesRepositoryDataProvider;
    public Provider<ReviewListViewModel> reviewListRepositoryDataProvider;
    public Provider<ReviewViewModel> reviewRepositoryDataProvider;
    /**
     * Not wrapped in CheckedProvider. The same OneArgumentFactory object stored here is also
     * passed directly to the catalog, player, filter and all-serials ViewModel providers.
     */
    public Provider<Analytics> analyticsProvider;
    public Provider<CatalogViewModel> catalogViewModelProvider;
    public Provider<PlayerViewModel> playerViewModelProvider;
    public Provider<FilterViewModel> filterViewModelProvider;
    public Provider<AllSerialsViewModel> allSerialsViewModelProvider;
    /**
     * Same declared type as clientFactoryProvider but built from connectionModule and left
     * unwrapped. Its only reader in the constructor is the socket manager provider.
     */
    public Provider<ClientFactory> socketClientFactoryProvider;
    /**
     * Wrapped in CheckedProvider. Of all the ViewModel providers, only the main ViewModel's
     * provider receives it.
     */
    public Provider<SocketManager> socketManagerProvider;
    public Provider<MainViewModel> mainViewModelProvider;
    public Provider<BroadcastViewModel> broadcastViewModelProvider;
    public Provider<AboutViewModel> aboutViewModelProvider;
    public Provider<SettingsViewModel> settingsViewModelProvider;
    public Provider<ProfileListViewModel> profileListViewModelProvider;
    public Provider<ProfileViewModel> profileViewModelProvider;
    public Provider<FavoritesViewModel> favoritesViewModelProvider;
    public Provider<HistoryViewModel> historyViewModelProvider;
    public Provider<ChannelsViewModel> channelsViewModelProvider;
    /**
     * URL-request provider from networkModule, wrapped in CheckedProvider. Both the web-page and
     * the instructions ViewModel providers use it.
     */
    public Provider<UrlRequest> urlRequestProvider;
    public Provider<WebPageViewModel> webPageViewModelProvider;
    public Provider<WebContentViewModel> webContentViewModelProvider;
    /**
     * Session manager from appModule, built from the Api and the Application and wrapped. The
     * account, login, auth, confirm, payment, tariffs and login-code ViewModel providers depend on
     * it.
     */
    public Provider<SessionManager> sessionManagerProvider;
    public Provider<AccountViewModel> accountViewModelProvider;
    public Provider<UpdateViewModel> updateViewModelProvider;
    public Provider<BalanceViewModel> balanceViewModelProvider;
    public Provider<CardsViewModel> cardsViewModelProvider;
    public Provider<LoginViewModel> loginViewModelProvider;
    public Provider<AuthViewModel> authViewModelProvider;
    public Provider<ConfirmViewModel> confirmViewModelProvider;
    public Provider<PaymentViewModel> paymentViewModelProvider;
    public Provider<TariffsViewModel> tariffsViewModelProvider;
    public Provider<InstructionsViewModel> instructionsViewModelProvider;
    public Provider<HelpViewModel> helpViewModelProvider;
    public Provider<LoginCodeViewModel> loginCodeViewModelProvider;
    /**
     * Class-to-provider map of the thirty ViewModel providers, registered in the constructor in
     * insertion order. It is the single input of the ViewModelFactory provider.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
    /**
     * The ViewModelFactory source that most injectors in this file read.
     */
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * After construction this holds the same provider object as viewModelFactoryProvider.
     * Injectors that read appStateProvider therefore get exactly what viewModelFactoryProvider
     * would give.
     */
    public Provider<ViewModelFactory> appStateProvider;
    public Provider<ApkRepository> apkRepositoryProvider;
    /**
     * The same provider object as apkRepositoryProvider, assigned straight after it in the
     * constructor.
     */
    public Provider<ApkRepository> checkUpdateHelperProvider;
    public Provider<UpdateDownloader> updateDownloaderProvider;
    /**
     * Built last, from startupModule and the wrapped preferences provider settingsStoreProvider.
     */
    public Provider<InitDataLoader> initDataLoaderProvider;

    /**
     * Creates every provider in one pass. Later statements read fields assigned by earlier ones
     * (applicationProvider, apiProvider, analyticsProvider and others), so statement order is
     * dependency order. Moving a statement above the assignment it reads would pass null into a
     * provider. connectionModule is also declared as an AppModule; it supplies the socket
     * bindings, while appModule supplies the session manager and the update downloader.
     */
    public ObjectFactory(AppModule appModule, NetworkModule networkModule, AppModule connectionModule, SubscriptionModule subscriptionModule, ApkModule apkModule, StartupModule startupModule, Application application, di.ComponentMarker marker) {
        // Stored before the null check further down. A null application therefore still stops
        // construction, but only after the injector-factory providers have been created.
        this.application = application;
        // Each injector-factory provider receives this while the constructor is still running. The
        // fields assigned further down, such as apiProvider and viewModelFactoryProvider, are
        // still null at this point.
        injectorFactoryProvider01 = new di.InjectorFactoryProvider01(this);
        injectorFactoryProvider02 = new di.InjectorFactoryProvider02(this);
        injectorFactoryProvider03 = new di.InjectorFactoryProvider03(this);
        injectorFactoryProvider04 = new di.InjectorFactoryProvider04(this);
        injectorFactoryProvider05 = new di.InjectorFactoryProvider05(this);
        injectorFactoryProvider06 = new di.InjectorFactoryProvider06(this);
        injectorFactoryProvider07 = new di.InjectorFactoryProvider07(this);
        injectorFactoryProvider08 = new di.InjectorFactoryProvider08(this);
        injectorFactoryProvider09 = new di.InjectorFactoryProvider09(this);
        injectorFactoryProvider10 = new di.InjectorFactoryProvider10(this);
        injectorFactoryProvider11 = new di.InjectorFactoryProvider11(this);
        injectorFactoryProvider12 = new di.InjectorFactoryProvider12(this);
        injectorFactoryProvider13 = new di.InjectorFactoryProvider13(this);
        injectorFactoryProvider14 = new di.InjectorFactoryProvider14(this);
        injectorFactoryProvider15 = new di.InjectorFactoryProvider15(this);
        injectorFactoryProvider16 = new di.InjectorFactoryProvider16(this);
        injectorFactoryProvider17 = new di.InjectorFactoryProvider17(this);
        injectorFactoryProvider18 = new di.InjectorFactoryProvider18(this);
        injectorFactoryProvider19 = new di.InjectorFactoryProvider19(this);
        injectorFactoryProvider20 = new di.InjectorFactoryProvider20(this);
        injectorFactoryProvider21 = new di.InjectorFactoryProvider21(this);
        injectorFactoryProvider22 = new di.InjectorFactoryProvider22(this);
        injectorFactoryProvider23 = new di.InjectorFactoryProvider23(this);
        injectorFactoryProvider24 = new di.InjectorFactoryProvider24(this);
        injectorFactoryProvider25 = new di.InjectorFactoryProvider25(this);
        injectorFactoryProvider26 = new di.InjectorFactoryProvider26(this);
        injectorFactoryProvider27 = new di.InjectorFactoryProvider27(this);
        injectorFactoryProvider28 = new di.InjectorFactoryProvider28(this);
        injectorFactoryProvider29 = new di.InjectorFactoryProvider29(this);
        injectorFactoryProvider30 = new di.InjectorFactoryProvider30(this);
        injectorFactoryProvider31 = new di.InjectorFactoryProvider31(this);
        injectorFactoryProvider32 = new di.InjectorFactoryProvider32(this);
        injectorFactoryProvider33 = new di.InjectorFactoryProvider33(this);
        injectorFactoryProvider34 = new di.InjectorFactoryProvider34(this);
        injectorFactoryProvider35 = new di.InjectorFactoryProvider35(this);
        injectorFactoryProvider36 = new di.InjectorFactoryProvider36(this);
        injectorFactoryProvider37 = new di.InjectorFactoryProvider37(this);
        injectorFactoryProvider38 = new di.InjectorFactoryProvider38(this);
        injectorFactoryProvider39 = new di.InjectorFactoryProvider39(this);
        injectorFactoryProvider40 = new di.InjectorFactoryProvider40(this);
        injectorFactoryProvider41 = new di.InjectorFactoryProvider41(this);
        injectorFactoryProvider42 = new di.InjectorFactoryProvider42(this);
        injectorFactoryProvider43 = new di.InjectorFactoryProvider43(this);
        injectorFactoryProvider44 = new di.InjectorFactoryProvider44(this);
        injectorFactoryProvider45 = new di.InjectorFactoryProvider45(this);
        injectorFactoryProvider46 = new di.InjectorFactoryProvider46(this);
        injectorFactoryProvider47 = new di.InjectorFactoryProvider47(this);
        injectorFactoryProvider48 = new di.InjectorFactoryProvider48(this);
        // Each shared dependency is wrapped in a caching provider unless it already is one.
        Provider gsonParser = new ModuleProvider(networkModule, 1);
        Object uninitialized = CheckedProvider.UNINITIALIZED;
        // networkModule backs the parser, preferences and URL-request fields through the same
        // ModuleProvider class, with a different trailing int each time. The ternary keeps a
        // provider that already is a CheckedProvider, so nothing is wrapped twice.
        gsonParserProvider = !(gsonParser instanceof CheckedProvider) ? new CheckedProvider<>(gsonParser) : gsonParser;
        // The Application must be non-null. Otherwise this throws NullPointerException carrying
        // the given message, and applicationProvider is never set.
        Objects.requireNonNull(application, "instance cannot be null");
        // applicationProvider is not wrapped in CheckedProvider, unlike the providers built from
        // modules.
        applicationProvider = new InstanceProvider<>(application);
        Provider preferences = new ModuleProvider(networkModule, 0);
        // The same wrap-unless-already-wrapped step as the parser's, written as an if. It is the
        // wrapped result that is stored and handed to the client provider on the next lines.
        if (!(preferences instanceof CheckedProvider)) {
            preferences = new CheckedProvider<>(preferences);
        }
        settingsStoreProvider = preferences;
        Provider<Application> clientApplication = applicationProvider;
        // The HTTP client depends on the Application and on the wrapped preferences. The trailing
        // 0 here and the 1 on the Retrofit line are the only difference between two uses of
        // NetworkDependenciesProvider.
        Provider client = new NetworkDependenciesProvider(networkModule, clientApplication, preferences, 0);
        if (!(client instanceof CheckedProvider)) {
            client = new CheckedProvider<>(client);
        }
        clientFactoryProvider = client;
        Provider<GsonParser> parserSource = gsonParserProvider;
        // Retrofit is built from the wrapped parser and the wrapped client, so it must come after
        // both of them.
        Provider retrofit = new NetworkDependenciesProvider(networkModule, parserSource, client, 1);
        if (!(retrofit instanceof CheckedProvider)) {
            retrofit = new CheckedProvider<>(retrofit);
        }
        retrofitFactoryProvider = retrofit;
        // The Api provider closes the chain preferences, client, retrofit, api. Every ViewModel
        // provider below that takes an Api gets this one wrapped provider.
        Provider api = new ModuleDependencyProvider(networkModule, retrofit, 0);
        apiProvider = !(api instanceof CheckedProvider) ? new CheckedProvider<>(api) : api;
        Provider<Application> socketApplication = applicationProvider;
        // Stream socket from connectionModule and the Application. It is wrapped, and the wrapped
        // provider feeds the series, player, main, broadcast and channels ViewModel providers.
        Provider streamSocket = new ModuleDependencyProvider(connectionModule, socketApplication, 4);
        streamSocketImplProvider = !(streamSocket instanceof CheckedProvider) ? new CheckedProvider<>(streamSocket) : streamSocket;
        Provider<Api> subscriptionApi = apiProvider;
        Provider<Application> subscriptionApplication = applicationProvider;
        // Subscription manager from subscriptionModule, built from the wrapped Api and the
        // Application.
        ModuleDependenciesProvider subscriptionFactory = new ModuleDependenciesProvider(subscriptionModule, subscriptionApi, subscriptionApplication, 1);
        Provider subscriptionManager;
        // The cast to Object lets this instanceof compile even if ModuleDependenciesProvider and
        // CheckedProvider are unrelated classes; Java rejects an instanceof between provably
        // unrelated class types.
        if ((Object) subscriptionFactory instanceof CheckedProvider) {
            subscriptionManager = subscriptionFactory;
        } else {
            subscriptionManager = new CheckedProvider<>(subscriptionFactory);
        }
        subscriptionManagerProvider = subscriptionManager;
        Provider<Api> viewModelApi = apiProvider;
        Provider<StreamSocketImpl> viewModelSocket = streamSocketImplProvider;
        // The first ViewModel provider. It is stored unwrapped, as are all the ViewModel
        // providers, and it takes the Api, the stream socket and the wrapped subscription manager.
        seriesRepositoryDataProvider = new ThreeArgumentFactory(viewModelApi, viewModelSocket, subscriptionManager, 2);
        // The same OneArgumentFactory class with the same Api input backs two ViewModel fields
        // here; only the trailing int, 3 or 2, differs.
        reviewListRepositoryDataProvider = new OneArgumentFactory(viewModelApi, 3);
        reviewRepositoryDataProvider = new OneArgumentFactory(viewModelApi, 2);
        Provider<Application> analyticsApplication = applicationProvider;
        // Analytics is built from the Application alone and reused by the local name
        // analyticsFactory for the next four ViewModel providers.
        OneArgumentFactory analyticsFactory = new OneArgumentFactory(analyticsApplication, 6);
        analyticsProvider = analyticsFactory;
        // Catalog (11), filter (3) and all-serials (2) take the same Api and analytics inputs.
        // What tells these three TwoArgumentFactory uses apart is only the trailing int.
        catalogViewModelProvider = new TwoArgumentFactory(viewModelApi, analyticsFactory, 11);
        // The player ViewModel takes four inputs in the order Api, subscriptions, socket,
        // analytics. The broadcast ViewModel later takes a different order, so the argument order
        // of FourArgumentFactory varies from one use to the next.
        playerViewModelProvider = new FourArgumentFactory(viewModelApi, subscriptionManager, viewModelSocket, analyticsFactory, 0);
        filterViewModelProvider = new TwoArgumentFactory(viewModelApi, analyticsFactory, 3);
        allSerialsViewModelProvider = new TwoArgumentFactory(viewModelApi, analyticsFactory, 2);
        // The assignment expression stores the new provider in the field, and the cast then
        // recovers its concrete type for the local.
        ModuleProvider socketClient = (ModuleProvider) (socketClientFactoryProvider = new ModuleProvider(connectionModule, 3));
        // A fresh factory instance that becomes the fourth input of the socket manager.
        ConnectionStatusRepository_Factory factory = ConnectionStatusRepository_Factory.create();
        // This use of FourArgumentFactory takes a module as its first argument and no trailing
        // int, unlike the ViewModel uses. The result is wrapped on the next lines.
        Provider socketManager = new FourArgumentFactory(connectionModule, socketClient, analyticsApplication, factory);
        if (!(socketManager instanceof CheckedProvider)) {
            socketManager = new CheckedProvider<>(socketManager);
        }
        socketManagerProvider = socketManager;
        Provider<Api> mainApi = apiProvider;
        Provider<Application> mainApplication = applicationProvider;
        Provider<SubscriptionManager> mainSubscriptions = subscriptionManagerProvider;
        Provider<StreamSocketImpl> mainSocket = streamSocketImplProvider;
        Provider<Analytics> mainAnalytics = analyticsProvider;
        // The main ViewModel's provider is the only one built with the wrapped socket manager. The
        // local socketManager holds that wrapped provider, not the raw FourArgumentFactory.
        mainViewModelProvider = new MainViewModelFactory(mainApi, mainApplication, mainSubscriptions, socketManager, mainSocket, mainAnalytics);
        // Broadcast takes socket, Api, Application, analytics in that order. Swapping two inputs
        // here would change which provider is passed in which position.
        broadcastViewModelProvider = new FourArgumentFactory(mainSocket, mainApi, mainApplication, mainAnalytics, 5);
        // About is the one TwoArgumentFactory use in this group that takes the Application instead
        // of analytics.
        aboutViewModelProvider = new TwoArgumentFactory(mainApi, mainApplication, 7);
        settingsViewModelProvider = new TwoArgumentFactory(mainApi, mainAnalytics, 8);
        // Settings (8), profile list (6), profile (5) and history (10) all take the Api and
        // analytics; only the trailing int differs.
        profileListViewModelProvider = new TwoArgumentFactory(mainApi, mainAnalytics, 6);
        profileViewModelProvider = new TwoArgumentFactory(mainApi, mainAnalytics, 5);
        // Favorites adds the subscription manager to the Api and analytics.
        favoritesViewModelProvider = new ThreeArgumentFactory(mainApi, mainSubscriptions, mainAnalytics, 3);
        historyViewModelProvider = new TwoArgumentFactory(mainApi, mainAnalytics, 10);
        // Channels takes the Api, the stream socket, subscriptions and analytics.
        channelsViewModelProvider = new FourArgumentFactory(mainApi, mainSocket, mainSubscriptions, mainAnalytics, 6);
        // The third networkModule binding through ModuleProvider. It is wrapped, and both the
        // web-page and the instructions ViewModel providers depend on it.
        Provider urlRequest = new ModuleProvider(networkModule, 2);
        if (!(urlRequest instanceof CheckedProvider)) {
            urlRequest = new CheckedProvider<>(urlRequest);
        }
        urlRequestProvider = urlRequest;
        Provider<Api> webApi = apiProvider;
        // Web page takes the wrapped URL-request provider. The web-content provider on the next
        // line takes only the Api.
        webPageViewModelProvider = new TwoArgumentFactory(webApi, urlRequest, 9);
        webContentViewModelProvider = new OneArgumentFactory(webApi, 4);
        Provider<Application> sessionApplication = applicationProvider;
        // The session manager comes from appModule and is built from the Api and the Application.
        // It is wrapped in the same if-form as the subscription manager.
        ModuleDependenciesProvider sessionFactory = new ModuleDependenciesProvider(appModule, webApi, sessionApplication, 0);
        Provider sessionManager;
        if ((Object) sessionFactory instanceof CheckedProvider) {
            sessionManager = sessionFactory;
        } else {
            sessionManager = new CheckedProvider<>(sessionFactory);
        }
        sessionManagerProvider = sessionManager;
        Provider<Api> accountApi = apiProvider;
        Provider<Application> accountApplication = applicationProvider;
        Provider<SubscriptionManager> accountSubscriptions = subscriptionManagerProvider;
        Provider<Analytics> accountAnalytics = analyticsProvider;
        // Account is the only ViewModel provider built with five inputs. It combines the Api, the
        // Application, the session manager, subscriptions and analytics.
        accountViewModelProvider = new FiveArgumentFactory(accountApi, accountApplication, sessionManager, accountSubscriptions, accountAnalytics);
        // Update and help are OneArgumentFactory uses with only the Api and differ by their
        // trailing int, as do balance (0) and cards (1) on the next lines.
        updateViewModelProvider = new OneArgumentFactory(accountApi, 5);
        balanceViewModelProvider = new TwoArgumentFactory(accountApi, accountAnalytics, 0);
        cardsViewModelProvider = new TwoArgumentFactory(accountApi, accountAnalytics, 1);
        // Login (3), payment (1), tariffs (4) and login-code (2) take the same four inputs in the
        // same order and differ only in the trailing int.
        loginViewModelProvider = new FourArgumentFactory(accountApi, accountApplication, sessionManager, accountAnalytics, 3);
        // Auth (1) and confirm (0) take the Api, the session manager and analytics.
        authViewModelProvider = new ThreeArgumentFactory(accountApi, sessionManager, accountAnalytics, 1);
        confirmViewModelProvider = new ThreeArgumentFactory(accountApi, sessionManager, accountAnalytics, 0);
        paymentViewModelProvider = new FourArgumentFactory(accountApi, accountApplication, sessionManager, accountAnalytics, 1);
        tariffsViewModelProvider = new FourArgumentFactory(accountApi, accountApplication, sessionManager, accountAnalytics, 4);
        Provider<UrlRequest> instructionsUrlRequest = urlRequestProvider;
        // instructionsUrlRequest is the same provider object as the wrapped urlRequest used for
        // the web-page ViewModel.
        instructionsViewModelProvider = new TwoArgumentFactory(accountApi, instructionsUrlRequest, 4);
        helpViewModelProvider = new OneArgumentFactory(accountApi, 1);
        loginCodeViewModelProvider = new FourArgumentFactory(accountApi, accountApplication, sessionManager, accountAnalytics, 2);
        // The size hint of 30 matches the thirty puts that follow. A LinkedHashMap keeps insertion
        // order, so the map iterates in the order the ViewModels are registered.
        LinkedHashMap map = MapUtils.newLinkedHashMap(30);
        Provider<SeriesViewModel> seriesEntry = seriesRepositoryDataProvider;
        // Each requireNonNull checks that the field was assigned above. A provider left null by
        // reordering fails here with the message "provider" and is never stored. A class key put
        // twice would silently replace the earlier provider.
        Objects.requireNonNull(seriesEntry, "provider");
        map.put(SeriesViewModel.class, seriesEntry);
        Provider<ReviewListViewModel> reviewListEntry = reviewListRepositoryDataProvider;
        Objects.requireNonNull(reviewListEntry, "provider");
        map.put(ReviewListViewModel.class, reviewListEntry);
        Provider<ReviewViewModel> reviewEntry = reviewRepositoryDataProvider;
        Objects.requireNonNull(reviewEntry, "provider");
        map.put(ReviewViewModel.class, reviewEntry);
        Provider<CatalogViewModel> catalogEntry = catalogViewModelProvider;
        Objects.requireNonNull(catalogEntry, "provider");
        map.put(CatalogViewModel.class, catalogEntry);
        Provider<PlayerViewModel> playerEntry = playerViewModelProvider;
        Objects.requireNonNull(playerEntry, "provider");
        // The player entry's provider was built with four inputs, the most of any ViewModel before
        // the main one.
        map.put(PlayerViewModel.class, playerEntry);
        Provider<FilterViewModel> filterEntry = filterViewModelProvider;
        Objects.requireNonNull(filterEntry, "provider");
        map.put(FilterViewModel.class, filterEntry);
        Provider<AllSerialsViewModel> allSerialsEntry = allSerialsViewModelProvider;
        Objects.requireNonNull(allSerialsEntry, "provider");
        map.put(AllSerialsViewModel.class, allSerialsEntry);
        Provider<MainViewModel> mainEntry = mainViewModelProvider;
        Objects.requireNonNull(mainEntry, "provider");
        // MainViewModel is the only entry whose provider depends on socketManagerProvider.
        map.put(MainViewModel.class, mainEntry);
        Provider<BroadcastViewModel> broadcastEntry = broadcastViewModelProvider;
        Objects.requireNonNull(broadcastEntry, "provider");
        map.put(BroadcastViewModel.class, broadcastEntry);
        Provider<AboutViewModel> aboutEntry = aboutViewModelProvider;
        Objects.requireNonNull(aboutEntry, "provider");
        map.put(AboutViewModel.class, aboutEntry);
        Provider<SettingsViewModel> settingsEntry = settingsViewModelProvider;
        Objects.requireNonNull(settingsEntry, "provider");
        map.put(SettingsViewModel.class, settingsEntry);
        Provider<ProfileListViewModel> profileListEntry = profileListViewModelProvider;
        Objects.requireNonNull(profileListEntry, "provider");
        map.put(ProfileListViewModel.class, profileListEntry);
        Provider<ProfileViewModel> profileEntry = profileViewModelProvider;
        Objects.requireNonNull(profileEntry, "provider");
        map.put(ProfileViewModel.class, profileEntry);
        Provider<FavoritesViewModel> favoritesEntry = favoritesViewModelProvider;
        Objects.requireNonNull(favoritesEntry, "provider");
        map.put(FavoritesViewModel.class, favoritesEntry);
        Provider<HistoryViewModel> historyEntry = historyViewModelProvider;
        Objects.requireNonNull(historyEntry, "provider");
        map.put(HistoryViewModel.class, historyEntry);
        Provider<ChannelsViewModel> channelsEntry = channelsViewModelProvider;
        Objects.requireNonNull(channelsEntry, "provider");
        map.put(ChannelsViewModel.class, channelsEntry);
        Provider<WebPageViewModel> webPageEntry = webPageViewModelProvider;
        Objects.requireNonNull(webPageEntry, "provider");
        map.put(WebPageViewModel.class, webPageEntry);
        Provider<WebContentViewModel> webContentEntry = webContentViewModelProvider;
        Objects.requireNonNull(webContentEntry, "provider");
        map.put(WebContentViewModel.class, webContentEntry);
        Provider<AccountViewModel> accountEntry = accountViewModelProvider;
        Objects.requireNonNull(accountEntry, "provider");
        // AccountViewModel's provider is the one FiveArgumentFactory in the map.
        map.put(AccountViewModel.class, accountEntry);
        Provider<UpdateViewModel> updateEntry = updateViewModelProvider;
        Objects.requireNonNull(updateEntry, "provider");
        map.put(UpdateViewModel.class, updateEntry);
        Provider<BalanceViewModel> balanceEntry = balanceViewModelProvider;
        Objects.requireNonNull(balanceEntry, "provider");
        map.put(BalanceViewModel.class, balanceEntry);
        Provider<CardsViewModel> cardsEntry = cardsViewModelProvider;
        Objects.requireNonNull(cardsEntry, "provider");
        map.put(CardsViewModel.class, cardsEntry);
        Provider<LoginViewModel> loginEntry = loginViewModelProvider;
        Objects.requireNonNull(loginEntry, "provider");
        map.put(LoginViewModel.class, loginEntry);
        Provider<AuthViewModel> authEntry = authViewModelProvider;
        Objects.requireNonNull(authEntry, "provider");
        map.put(AuthViewModel.class, authEntry);
        Provider<ConfirmViewModel> confirmEntry = confirmViewModelProvider;
        Objects.requireNonNull(confirmEntry, "provider");
        map.put(ConfirmViewModel.class, confirmEntry);
        Provider<PaymentViewModel> paymentEntry = paymentViewModelProvider;
        Objects.requireNonNull(paymentEntry, "provider");
        map.put(PaymentViewModel.class, paymentEntry);
        Provider<TariffsViewModel> tariffsEntry = tariffsViewModelProvider;
        Objects.requireNonNull(tariffsEntry, "provider");
        map.put(TariffsViewModel.class, tariffsEntry);
        Provider<InstructionsViewModel> instructionsEntry = instructionsViewModelProvider;
        Objects.requireNonNull(instructionsEntry, "provider");
        map.put(InstructionsViewModel.class, instructionsEntry);
        Provider<HelpViewModel> helpEntry = helpViewModelProvider;
        Objects.requireNonNull(helpEntry, "provider");
        map.put(HelpViewModel.class, helpEntry);
        Provider<LoginCodeViewModel> loginCodeEntry = loginCodeViewModelProvider;
        Objects.requireNonNull(loginCodeEntry, "provider");
        // The thirtieth and last entry. A new ViewModel needs its field, its provider assignment
        // above and a put here; without the put the map has no entry for its class.
        map.put(LoginCodeViewModel.class, loginCodeEntry);
        // The map is handed to MapProvider with null as the second argument, and the assignment
        // expression stores it in viewModelMapProvider before the cast recovers the concrete type.
        MapProvider viewModelMap = (MapProvider) (viewModelMapProvider = new MapProvider<>(map, null));
        // The ViewModelFactory provider has the map provider as its only input. It is then wrapped
        // like the other shared services.
        Provider viewModelFactory = new OneArgumentFactory(viewModelMap, 0);
        viewModelFactoryProvider = !(viewModelFactory instanceof CheckedProvider) ? new CheckedProvider<>(viewModelFactory) : viewModelFactory;
        // appStateProvider becomes the same provider object as viewModelFactoryProvider. It is not
        // a second factory.
        appStateProvider = viewModelFactoryProvider;
        Provider<Api> apkApi = apiProvider;
        // The APK repository from apkModule, built from the wrapped Api.
        Provider apkRepository = new ModuleDependencyProvider(apkModule, apkApi, 2);
        apkRepositoryProvider = !(apkRepository instanceof CheckedProvider) ? new CheckedProvider<>(apkRepository) : apkRepository;
        // checkUpdateHelperProvider is made the same object as apkRepositoryProvider, so both
        // field names resolve through one wrapped provider.
        checkUpdateHelperProvider = apkRepositoryProvider;
        Provider<Application> downloaderApplication = applicationProvider;
        // The update downloader from appModule, built from the Application alone.
        Provider updateDownloader = new ModuleDependencyProvider(appModule, downloaderApplication, 1);
        updateDownloaderProvider = !(updateDownloader instanceof CheckedProvider) ? new CheckedProvider<>(updateDownloader) : updateDownloader;
        Provider<AppPreferences> loaderPreferences = settingsStoreProvider;
        // initDataLoader is the only provider here built from settingsStoreProvider, the wrapped
        // preferences.
        Provider initDataLoader = new ModuleDependencyProvider(startupModule, loaderPreferences, 3);
        initDataLoaderProvider = !(initDataLoader instanceof CheckedProvider) ? new CheckedProvider<>(initDataLoader) : initDataLoader;
    }

    /**
     * Fragment injector provider fields of the component. OneReviewActivitySubcomponentImpl
     * declares fields with the same names and fills its own copies, not these.
     */
    public Provider<Object> homeFragmentInjector;
    public Provider<Object> searchFragmentInjector;
    public Provider<Object> settingsFragmentInjector;
    public Provider<Object> genresFragmentInjector;
    public Provider<Object> catalogFragmentInjector;
    public Provider<Object> filmsFragmentInjector;
    public Provider<Object> filmDetailsFragmentInjector;
    public Provider<Object> favoritesFragmentInjector;
    public Provider<Object> playbackControlsFragmentInjector;
    public Provider<Object> playerSeasonsSeriesFragmentInjector;
    public Provider<Object> reviewsFragmentInjector;
    public Provider<Object> serialsFragmentInjector;
    public Provider<Object> channelsFragmentInjector;
    public Provider<Object> historyFragmentInjector;
    public Provider<Object> channelProgramFragmentInjector;
    public Provider<Object> collectionsFragmentInjector;
    public Provider<Object> personFragmentInjector;
    public Provider<Object> accountFragmentInjector;
    public Provider<Object> devicesFragmentInjector;
    public Provider<Object> messageDialogFragmentInjector;
    public Provider<Object> paymentFragmentInjector;
    public Provider<Object> loginFormFragmentInjector;
    public Provider<Object> tariffListFragmentInjector;
    public Provider<Object> tariffDetailsFragmentInjector;
    public Provider<Object> confirmDialogFragmentInjector;
    public Provider<Object> bookmarksFragmentInjector;
    public Provider<Object> commentsFragmentInjector;
    public Provider<Object> authCodeFragmentInjector;
    /**
     * Activity injector providers, one per activity class.
     * OneReviewActivitySubcomponentImpl.inject puts all twenty into its dispatching map, and
     * ImmutableMap.Builder.put rejects null values, so each must be set before an activity is
     * injected that way.
     */
    public Provider<Object> mainActivityInjector;
    public Provider<Object> serialActivityInjector;
    public Provider<Object> launchActivityInjector;
    public Provider<Object> oneReviewActivityInjector;
    public Provider<Object> loginActivityInjector;
    public Provider<Object> noTariffActivityInjector;
    public Provider<Object> profileActivityInjector;
    public Provider<Object> updateNeededActivityInjector;
    public Provider<Object> broadcastPlayerActivityInjector;
    public Provider<Object> profilePlayerSettingsActivityInjector;
    public Provider<Object> tariffsActivityInjector;
    public Provider<Object> referralProgramActivityInjector;
    public Provider<Object> rulesActivityInjector;
    public Provider<Object> apkInstructionsActivityInjector;
    public Provider<Object> playerActivityInjector;
    public Provider<Object> filterActivityInjector;
    public Provider<Object> sortActivityInjector;
    public Provider<Object> limitationActivityInjector;
    public Provider<Object> balanceActivityInjector;
    public Provider<Object> cardsActivityInjector;
    /**
     * Read by ApkInstructionsActivitySubcomponentImpl and OneReviewActivitySubcomponentImpl, which
     * inject its value into their activities' settingsStorage field.
     */
    public Provider<SettingsStorage> settingsStorageProvider;

    /**
     * Typed counterpart of CardsActivityInjector. The generic parameter lets the compiler check
     * the argument type, so no cast is needed; neither constructor argument is stored.
     */
    public static final class CardsActivitySubcomponentImpl implements AndroidInjector<CardsActivity> {
        public CardsActivitySubcomponentImpl(ObjectFactory component, CardsActivity activity) {}

        @Override
        public void inject(CardsActivity activity) {
            // Nothing to inject.
        }
    }

    /**
     * Typed BalanceActivity counterpart of BalanceActivityInjector. It stores nothing and sets no
     * fields.
     */
    public static final class BalanceActivitySubcomponentImpl implements AndroidInjector<BalanceActivity> {
        public BalanceActivitySubcomponentImpl(ObjectFactory component, BalanceActivity activity) {}

        @Override
        public void inject(BalanceActivity activity) {
            // Nothing to inject.
        }
    }

    /**
     * Injects the shared ViewModelFactory into an AuthCodeFragment under
     * MainActivitySubcomponentImpl. The parent is accepted only to match the constructor shape of
     * its siblings.
     */
    public static final class MainAuthCodeFragmentSubcomponentImpl implements AndroidInjector<AuthCodeFragment> {
        public final ObjectFactory component;

        public MainAuthCodeFragmentSubcomponentImpl(ObjectFactory component, MainActivitySubcomponentImpl parent, AuthCodeFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(AuthCodeFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * MessageDialogFragment under the main activity. The constructor keeps no argument, so this
     * injector holds no state at all.
     */
    public static final class MainMessageDialogFragmentSubcomponentImpl implements AndroidInjector<MessageDialogFragment> {
        public MainMessageDialogFragmentSubcomponentImpl(ObjectFactory component, MainActivitySubcomponentImpl parent, MessageDialogFragment fragment) {}

        @Override
        public void inject(MessageDialogFragment fragment) {
            // Nothing to inject.
        }
    }

    /**
     * Under the main activity, ChannelsFragment receives both the ViewModelFactory and
     * userStorage. The two are read from separate component providers on every inject call.
     */
    public static final class MainChannelsFragmentSubcomponentImpl implements AndroidInjector<ChannelsFragment> {
        public final ObjectFactory component;

        public MainChannelsFragmentSubcomponentImpl(ObjectFactory component, MainActivitySubcomponentImpl parent, ChannelsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(ChannelsFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    /**
     * Typed injector for ApkInstructionsActivity. Compared with the raw
     * ApkInstructionsActivityInjector, it stores settingsStorage and appInfo instead of
     * downloadController and amplitudeStats.
     */
    public static final class ApkInstructionsActivitySubcomponentImpl implements AndroidInjector<ApkInstructionsActivity> {
        public final ObjectFactory component;

        public ApkInstructionsActivitySubcomponentImpl(ObjectFactory component, ApkInstructionsActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(ApkInstructionsActivity activity) {
            // api is set first, and settingsStorage and appInfo follow once the downloader
            // provider has been read.
            activity.api = component.apiProvider.get();
            // Obtained but not stored.
            component.apkDownloaderProvider.get();
            activity.settingsStorage = component.settingsStorageProvider.get();
            // appInfo is computed by the static createAppInfo helper on every injection, from the
            // whole component.
            activity.appInfo = ObjectFactory.createAppInfo(component);
        }
    }

    /**
     * MessageDialogFragment under BroadcastPlayerActivitySubcomponentImpl. The constructor keeps
     * nothing and inject leaves the fragment unchanged.
     */
    public static final class BroadcastPlayerMessageDialogFragmentSubcomponentImpl implements AndroidInjector<MessageDialogFragment> {
        public BroadcastPlayerMessageDialogFragmentSubcomponentImpl(ObjectFactory component, BroadcastPlayerActivitySubcomponentImpl parent, MessageDialogFragment fragment) {}

        @Override
        public void inject(MessageDialogFragment fragment) {
            // Nothing to inject.
        }
    }

    /**
     * AuthCodeFragment under SerialActivitySubcomponentImpl. Its body matches the main and
     * one-review variants, differing only in the declared parent type.
     */
    public static final class SerialAuthCodeFragmentSubcomponentImpl implements AndroidInjector<AuthCodeFragment> {
        public final ObjectFactory component;

        public SerialAuthCodeFragmentSubcomponentImpl(ObjectFactory component, SerialActivitySubcomponentImpl parent, AuthCodeFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(AuthCodeFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * MessageDialogFragment under the serial activity. It is stateless like the other
     * MessageDialogFragment injectors.
     */
    public static final class SerialMessageDialogFragmentSubcomponentImpl implements AndroidInjector<MessageDialogFragment> {
        public SerialMessageDialogFragmentSubcomponentImpl(ObjectFactory component, SerialActivitySubcomponentImpl parent, MessageDialogFragment fragment) {}

        @Override
        public void inject(MessageDialogFragment fragment) {
            // Nothing to inject.
        }
    }

    /**
     * Subcomponent for OneReviewActivity that owns 28 fragment injector providers. Of its fragment
     * injectors, eleven set userStorage, three set api, one sets appInfo and the
     * MessageDialogFragment one sets nothing; all of them read from the application component.
     */
    public static final class OneReviewActivitySubcomponentImpl implements AndroidInjector<OneReviewActivity> {
        public final OneReviewActivitySubcomponentImpl oneReviewActivitySubcomponentImpl = this;
        public final ObjectFactory component;
        public Provider<Object> homeFragmentInjector;
        public Provider<Object> searchFragmentInjector;
        public Provider<Object> settingsFragmentInjector;
        public Provider<Object> genresFragmentInjector;
        public Provider<Object> catalogFragmentInjector;
        public Provider<Object> filmsFragmentInjector;
        public Provider<Object> filmDetailsFragmentInjector;
        public Provider<Object> favoritesFragmentInjector;
        public Provider<Object> playbackControlsFragmentInjector;
        public Provider<Object> playerSeasonsSeriesFragmentInjector;
        public Provider<Object> reviewsFragmentInjector;
        public Provider<Object> serialsFragmentInjector;
        public Provider<Object> channelsFragmentInjector;
        public Provider<Object> historyFragmentInjector;
        public Provider<Object> channelProgramFragmentInjector;
        public Provider<Object> collectionsFragmentInjector;
        public Provider<Object> personFragmentInjector;
        public Provider<Object> accountFragmentInjector;
        public Provider<Object> devicesFragmentInjector;
        public Provider<Object> messageDialogFragmentInjector;
        public Provider<Object> paymentFragmentInjector;
        public Provider<Object> loginFormFragmentInjector;
        public Provider<Object> tariffListFragmentInjector;
        public Provider<Object> tariffDetailsFragmentInjector;
        public Provider<Object> confirmDialogFragmentInjector;
        public Provider<Object> bookmarksFragmentInjector;
        public Provider<Object> commentsFragmentInjector;
        public Provider<Object> authCodeFragmentInjector;

        /**
         * The activity and accessMarker arguments are not stored. Each provider receives this
         * subcomponent while it is still being built, so fields assigned later in this constructor
         * are null at that point.
         */
        public OneReviewActivitySubcomponentImpl(ObjectFactory component, OneReviewActivity activity, AccessMarker accessMarker) {
            this.component = component;
            homeFragmentInjector = new OneReviewHomeFragmentInjectorProvider(this);
            searchFragmentInjector = new OneReviewSearchFragmentInjectorProvider(this);
            settingsFragmentInjector = new OneReviewSettingsFragmentInjectorProvider(this);
            genresFragmentInjector = new OneReviewGenresFragmentInjectorProvider(this);
            catalogFragmentInjector = new OneReviewCatalogFragmentInjectorProvider(this);
            filmsFragmentInjector = new OneReviewFilmsFragmentInjectorProvider(this);
            filmDetailsFragmentInjector = new OneReviewFilmDetailsFragmentInjectorProvider(this);
            favoritesFragmentInjector = new OneReviewFavoritesFragmentInjectorProvider(this);
            playbackControlsFragmentInjector = new OneReviewPlaybackControlsFragmentInjectorProvider(this);
            playerSeasonsSeriesFragmentInjector = new OneReviewPlayerSeasonsSeriesFragmentInjectorProvider(this);
            reviewsFragmentInjector = new OneReviewReviewsFragmentInjectorProvider(this);
            serialsFragmentInjector = new OneReviewSerialsFragmentInjectorProvider(this);
            channelsFragmentInjector = new OneReviewChannelsFragmentInjectorProvider(this);
            historyFragmentInjector = new OneReviewHistoryFragmentInjectorProvider(this);
            channelProgramFragmentInjector = new OneReviewChannelProgramFragmentInjectorProvider(this);
            collectionsFragmentInjector = new OneReviewCollectionsFragmentInjectorProvider(this);
            personFragmentInjector = new OneReviewPersonFragmentInjectorProvider(this);
            accountFragmentInjector = new OneReviewAccountFragmentInjectorProvider(this);
            devicesFragmentInjector = new OneReviewDevicesFragmentInjectorProvider(this);
            messageDialogFragmentInjector = new OneReviewMessageDialogFragmentInjectorProvider(this);
            paymentFragmentInjector = new OneReviewPaymentFragmentInjectorProvider(this);
            loginFormFragmentInjector = new OneReviewLoginFormFragmentInjectorProvider(this);
            tariffListFragmentInjector = new OneReviewTariffListFragmentInjectorProvider(this);
            tariffDetailsFragmentInjector = new OneReviewTariffDetailsFragmentInjectorProvider(this);
            confirmDialogFragmentInjector = new OneReviewConfirmDialogFragmentInjectorProvider(this);
            bookmarksFragmentInjector = new OneReviewBookmarksFragmentInjectorProvider(this);
            commentsFragmentInjector = new OneReviewCommentsFragmentInjectorProvider(this);
            authCodeFragmentInjector = new OneReviewAuthCodeFragmentInjectorProvider(this);
        }

        /**
         * The dispatching map is rebuilt on every inject call, so each OneReviewActivity gets its
         * own DispatchingAndroidInjector.
         */
        @Override
        public void inject(OneReviewActivity activity) {
            // Fragment injectors of this subcomponent plus the application's activity injectors.
            ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(48);
            // The fragment entries map each fragment class to this subcomponent's own provider.
            // Fragments attached to this activity are therefore resolved through the one-review
            // injectors.
            mapBuilder.put(HomeFragment.class, homeFragmentInjector);
            mapBuilder.put(SearchFragment.class, searchFragmentInjector);
            mapBuilder.put(SettingsFragment.class, settingsFragmentInjector);
            mapBuilder.put(GenresFragment.class, genresFragmentInjector);
            mapBuilder.put(CatalogFragment.class, catalogFragmentInjector);
            mapBuilder.put(FilmsFragment.class, filmsFragmentInjector);
            mapBuilder.put(FilmDetailsFragment.class, filmDetailsFragmentInjector);
            mapBuilder.put(FavoritesFragment.class, favoritesFragmentInjector);
            mapBuilder.put(PlaybackControlsFragment.class, playbackControlsFragmentInjector);
            mapBuilder.put(PlayerSeasonsSeriesFragment.class, playerSeasonsSeriesFragmentInjector);
            mapBuilder.put(ReviewsFragment.class, reviewsFragmentInjector);
            mapBuilder.put(SerialsFragment.class, serialsFragmentInjector);
            mapBuilder.put(ChannelsFragment.class, channelsFragmentInjector);
            mapBuilder.put(HistoryFragment.class, historyFragmentInjector);
            mapBuilder.put(ChannelProgramFragment.class, channelProgramFragmentInjector);
            mapBuilder.put(CollectionsFragment.class, collectionsFragmentInjector);
            mapBuilder.put(PersonFragment.class, personFragmentInjector);
            mapBuilder.put(AccountFragment.class, accountFragmentInjector);
            mapBuilder.put(DevicesFragment.class, devicesFragmentInjector);
            mapBuilder.put(MessageDialogFragment.class, messageDialogFragmentInjector);
            mapBuilder.put(PaymentFragment.class, paymentFragmentInjector);
            mapBuilder.put(LoginFormFragment.class, loginFormFragmentInjector);
            mapBuilder.put(TariffListFragment.class, tariffListFragmentInjector);
            mapBuilder.put(TariffDetailsFragment.class, tariffDetailsFragmentInjector);
            mapBuilder.put(ConfirmDialogFragment.class, confirmDialogFragmentInjector);
            mapBuilder.put(BookmarksFragment.class, bookmarksFragmentInjector);
            mapBuilder.put(CommentsFragment.class, commentsFragmentInjector);
            mapBuilder.put(AuthCodeFragment.class, authCodeFragmentInjector);
            // The activity entries come from the application component's fields, not from this
            // subcomponent. Each value must be non-null, because ImmutableMap.Builder.put throws
            // NullPointerException on a null value.
            mapBuilder.put(MainActivity.class, component.mainActivityInjector);
            mapBuilder.put(SerialActivity.class, component.serialActivityInjector);
            mapBuilder.put(LaunchActivity.class, component.launchActivityInjector);
            mapBuilder.put(OneReviewActivity.class, component.oneReviewActivityInjector);
            mapBuilder.put(LoginActivity.class, component.loginActivityInjector);
            mapBuilder.put(NoTariffActivity.class, component.noTariffActivityInjector);
            mapBuilder.put(ProfileActivity.class, component.profileActivityInjector);
            mapBuilder.put(UpdateNeededActivity.class, component.updateNeededActivityInjector);
            mapBuilder.put(BroadcastPlayerActivity.class, component.broadcastPlayerActivityInjector);
            mapBuilder.put(ProfilePlayerSettingsActivity.class, component.profilePlayerSettingsActivityInjector);
            mapBuilder.put(TariffsActivity.class, component.tariffsActivityInjector);
            mapBuilder.put(ReferralProgramActivity.class, component.referralProgramActivityInjector);
            mapBuilder.put(RulesActivity.class, component.rulesActivityInjector);
            mapBuilder.put(ApkInstructionsActivity.class, component.apkInstructionsActivityInjector);
            mapBuilder.put(PlayerActivity.class, component.playerActivityInjector);
            mapBuilder.put(FilterActivity.class, component.filterActivityInjector);
            mapBuilder.put(SortActivity.class, component.sortActivityInjector);
            mapBuilder.put(LimitationActivity.class, component.limitationActivityInjector);
            mapBuilder.put(BalanceActivity.class, component.balanceActivityInjector);
            mapBuilder.put(CardsActivity.class, component.cardsActivityInjector);
            // Guava's build throws IllegalArgumentException if a key was put twice. Each class
            // appears once here, so the 48 entries build cleanly.
            ImmutableMap injectorFactories = mapBuilder.build();
            // No string-keyed injector factories are registered, so the dispatching injector looks
            // up by class alone.
            ImmutableMap stringKeyInjectorFactories = ImmutableMap.of();
            // DispatchingAndroidInjector takes the class-keyed map and the empty string-keyed map
            // in that order. Assigning it to androidInjector lets this activity's fragments be
            // injected through the map built above.
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyInjectorFactories);
            // settingsStorage is assigned after androidInjector. A failure while building the map
            // leaves settingsStorage unset as well.
            activity.settingsStorage = component.settingsStorageProvider.get();
        }
    }

    /**
     * AuthCodeFragment under the one-review activity. It sets only the ViewModelFactory from the
     * component, ignoring the parent.
     */
    public static final class OneReviewAuthCodeFragmentSubcomponentImpl implements AndroidInjector<AuthCodeFragment> {
        public final ObjectFactory component;

        public OneReviewAuthCodeFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, AuthCodeFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(AuthCodeFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * CommentsFragment gets api before viewModelFactory, both from application-wide providers.
     */
    public static final class OneReviewCommentsFragmentSubcomponentImpl implements AndroidInjector<CommentsFragment> {
        public final ObjectFactory component;

        public OneReviewCommentsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, CommentsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(CommentsFragment fragment) {
            fragment.api = component.apiProvider.get();
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * BookmarksFragment receives the same two fields, in the same order, as CommentsFragment.
     */
    public static final class OneReviewBookmarksFragmentSubcomponentImpl implements AndroidInjector<BookmarksFragment> {
        public final ObjectFactory component;

        public OneReviewBookmarksFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, BookmarksFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(BookmarksFragment fragment) {
            fragment.api = component.apiProvider.get();
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * ConfirmDialogFragment needs only the ViewModelFactory, unlike MessageDialogFragment, whose
     * injector sets nothing.
     */
    public static final class OneReviewConfirmDialogFragmentSubcomponentImpl implements AndroidInjector<ConfirmDialogFragment> {
        public final ObjectFactory component;

        public OneReviewConfirmDialogFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, ConfirmDialogFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(ConfirmDialogFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * TariffDetailsFragment takes only the shared ViewModelFactory.
     */
    public static final class OneReviewTariffDetailsFragmentSubcomponentImpl implements AndroidInjector<TariffDetailsFragment> {
        public final ObjectFactory component;

        public OneReviewTariffDetailsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, TariffDetailsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(TariffDetailsFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * TariffListFragment is injected exactly like TariffDetailsFragment, by a separate class.
     */
    public static final class OneReviewTariffListFragmentSubcomponentImpl implements AndroidInjector<TariffListFragment> {
        public final ObjectFactory component;

        public OneReviewTariffListFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, TariffListFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(TariffListFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * LoginFormFragment is the one-review fragment that also gets appInfo.
     */
    public static final class OneReviewLoginFormFragmentSubcomponentImpl implements AndroidInjector<LoginFormFragment> {
        public final ObjectFactory component;

        public OneReviewLoginFormFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, LoginFormFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(LoginFormFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            // createAppInfo is called on every injection, so each LoginFormFragment gets whatever
            // that helper returns for the component at that moment.
            fragment.appInfo = ObjectFactory.createAppInfo(component);
        }
    }

    /**
     * PaymentFragment under the one-review activity sets viewModelFactory. SerialPaymentInjector
     * instead sets a field named factory on the same class.
     */
    public static final class OneReviewPaymentFragmentSubcomponentImpl implements AndroidInjector<PaymentFragment> {
        public final ObjectFactory component;

        public OneReviewPaymentFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, PaymentFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(PaymentFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * MessageDialogFragment injector that keeps nothing from its constructor and sets no fields.
     */
    public static final class OneReviewMessageDialogFragmentSubcomponentImpl implements AndroidInjector<MessageDialogFragment> {
        public OneReviewMessageDialogFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, MessageDialogFragment fragment) {}

        @Override
        public void inject(MessageDialogFragment fragment) {
            // Nothing to inject.
        }
    }

    /**
     * DevicesFragment needs only the ViewModelFactory.
     */
    public static final class OneReviewDevicesFragmentSubcomponentImpl implements AndroidInjector<DevicesFragment> {
        public final ObjectFactory component;

        public OneReviewDevicesFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, DevicesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(DevicesFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * AccountFragment gets only the ViewModelFactory. The account-specific services reach it
     * through AccountViewModel's provider in the map.
     */
    public static final class OneReviewAccountFragmentSubcomponentImpl implements AndroidInjector<AccountFragment> {
        public final ObjectFactory component;

        public OneReviewAccountFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, AccountFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(AccountFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * PersonFragment is one of the eleven one-review fragments that also receive userStorage.
     */
    public static final class OneReviewPersonFragmentSubcomponentImpl implements AndroidInjector<PersonFragment> {
        public final ObjectFactory component;

        public OneReviewPersonFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, PersonFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(PersonFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    /**
     * CollectionsFragment gets the ViewModelFactory and userStorage, in that order.
     */
    public static final class OneReviewCollectionsFragmentSubcomponentImpl implements AndroidInjector<CollectionsFragment> {
        public final ObjectFactory component;

        public OneReviewCollectionsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, CollectionsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(CollectionsFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    /**
     * ChannelProgramFragment gets the same two fields as ChannelsFragment.
     */
    public static final class OneReviewChannelProgramFragmentSubcomponentImpl implements AndroidInjector<ChannelProgramFragment> {
        public final ObjectFactory component;

        public OneReviewChannelProgramFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, ChannelProgramFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(ChannelProgramFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    /**
     * HistoryFragment gets the ViewModelFactory and userStorage.
     */
    public static final class OneReviewHistoryFragmentSubcomponentImpl implements AndroidInjector<HistoryFragment> {
        public final ObjectFactory component;

        public OneReviewHistoryFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, HistoryFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(HistoryFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    /**
     * ChannelsFragment under the one-review activity. Its body is identical to
     * MainChannelsFragmentSubcomponentImpl's inject.
     */
    public static final class OneReviewChannelsFragmentSubcomponentImpl implements AndroidInjector<ChannelsFragment> {
        public final ObjectFactory component;

        public OneReviewChannelsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, ChannelsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(ChannelsFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    /**
     * SerialsFragment gets the ViewModelFactory and userStorage.
     */
    public static final class OneReviewSerialsFragmentSubcomponentImpl implements AndroidInjector<SerialsFragment> {
        public final ObjectFactory component;

        public OneReviewSerialsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, SerialsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(SerialsFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    /**
     * ReviewsFragment is injected like Comments and Bookmarks: api first, then the
     * ViewModelFactory.
     */
    public static final class OneReviewReviewsFragmentSubcomponentImpl implements AndroidInjector<ReviewsFragment> {
        public final ObjectFactory component;

        public OneReviewReviewsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, ReviewsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(ReviewsFragment fragment) {
            fragment.api = component.apiProvider.get();
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * PlayerSeasonsSeriesFragment here reads viewModelFactoryProvider. PlayerSeasonsSeriesInjector
     * reads appStateProvider, which is the same object.
     */
    public static final class OneReviewPlayerSeasonsSeriesFragmentSubcomponentImpl implements AndroidInjector<PlayerSeasonsSeriesFragment> {
        public final ObjectFactory component;

        public OneReviewPlayerSeasonsSeriesFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, PlayerSeasonsSeriesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(PlayerSeasonsSeriesFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * PlaybackControlsFragment takes only the ViewModelFactory.
     */
    public static final class OneReviewPlaybackControlsFragmentSubcomponentImpl implements AndroidInjector<PlaybackControlsFragment> {
        public final ObjectFactory component;

        public OneReviewPlaybackControlsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, PlaybackControlsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(PlaybackControlsFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * FavoritesFragment receives userStorage alongside the ViewModelFactory.
     */
    public static final class OneReviewFavoritesFragmentSubcomponentImpl implements AndroidInjector<FavoritesFragment> {
        public final ObjectFactory component;

        public OneReviewFavoritesFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, FavoritesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(FavoritesFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    /**
     * FilmDetailsFragment receives the ViewModelFactory and userStorage.
     */
    public static final class OneReviewFilmDetailsFragmentSubcomponentImpl implements AndroidInjector<FilmDetailsFragment> {
        public final ObjectFactory component;

        public OneReviewFilmDetailsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, FilmDetailsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(FilmDetailsFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    /**
     * FilmsFragment is injected the same way as FilmDetailsFragment.
     */
    public static final class OneReviewFilmsFragmentSubcomponentImpl implements AndroidInjector<FilmsFragment> {
        public final ObjectFactory component;

        public OneReviewFilmsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, FilmsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(FilmsFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    /**
     * CatalogFragment gets the ViewModelFactory and userStorage.
     */
    public static final class OneReviewCatalogFragmentSubcomponentImpl implements AndroidInjector<CatalogFragment> {
        public final ObjectFactory component;

        public OneReviewCatalogFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, CatalogFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(CatalogFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    /**
     * GenresFragment takes only the ViewModelFactory.
     */
    public static final class OneReviewGenresFragmentSubcomponentImpl implements AndroidInjector<GenresFragment> {
        public final ObjectFactory component;

        public OneReviewGenresFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, GenresFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(GenresFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * SettingsFragment takes only the ViewModelFactory.
     */
    public static final class OneReviewSettingsFragmentSubcomponentImpl implements AndroidInjector<SettingsFragment> {
        public final ObjectFactory component;

        public OneReviewSettingsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, SettingsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(SettingsFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * SearchFragment under the one-review activity takes only the ViewModelFactory.
     */
    public static final class OneReviewSearchFragmentSubcomponentImpl implements AndroidInjector<SearchFragment> {
        public final ObjectFactory component;

        public OneReviewSearchFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, SearchFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(SearchFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * HomeFragment, the first key in the one-review map, gets the ViewModelFactory and
     * userStorage.
     */
    public static final class OneReviewHomeFragmentSubcomponentImpl implements AndroidInjector<HomeFragment> {
        public final ObjectFactory component;

        public OneReviewHomeFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, HomeFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(HomeFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    /**
     * These four fields use the InstanceProvider type from the provision package, a different
     * class from the binding.InstanceProvider that backs applicationProvider.
     */
    public provision.InstanceProvider<Object> injectorFactoryProvider;
    public provision.InstanceProvider<Object> subcomponentFactoryProvider;
    public provision.InstanceProvider<Object> androidInjectorProvider;
    public provision.InstanceProvider<Object> memberInjectorProvider;

    /**
     * Player-scoped injector for PlayerSeasonsSeriesFragment, returned by
     * PlayerSeasonsSeriesFactory. It reads appStateProvider, the same provider object as
     * viewModelFactoryProvider.
     */
    public static final class PlayerSeasonsSeriesInjector
            implements AndroidInjector {
        public final ObjectFactory component;

        public PlayerSeasonsSeriesInjector(ObjectFactory component, PlayerActivitySubcomponent parentInjector, PlayerSeasonsSeriesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((PlayerSeasonsSeriesFragment) instance).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Player-scoped EpisodesFragment injector. It sets the ViewModelFactory through
     * appStateProvider.
     */
    public static final class PlayerEpisodesInjector
            implements AndroidInjector {
        public final ObjectFactory component;

        public PlayerEpisodesInjector(ObjectFactory component, PlayerActivitySubcomponent parentInjector, EpisodesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((EpisodesFragment) instance).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * QualityFragment is one of three player fragments that also receive ugcRepo; the
     * ViewModelFactory is set first.
     */
    public static final class PlayerQualityInjector
            implements AndroidInjector {
        public final ObjectFactory component;

        public PlayerQualityInjector(ObjectFactory component, PlayerActivitySubcomponent parentInjector, QualityFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            QualityFragment qualityFragment = (QualityFragment) instance;
            qualityFragment.viewModelFactory = component.appStateProvider.get();
            qualityFragment.ugcRepo = component.ugcRepoProvider.get();
        }
    }

    /**
     * AudioTracksFragment gets the same pair of fields as QualityFragment.
     */
    public static final class PlayerAudioTracksInjector
            implements AndroidInjector {
        public final ObjectFactory component;

        public PlayerAudioTracksInjector(ObjectFactory component, PlayerActivitySubcomponent parentInjector, AudioTracksFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            AudioTracksFragment audioTracksFragment = (AudioTracksFragment) instance;
            audioTracksFragment.viewModelFactory = component.appStateProvider.get();
            audioTracksFragment.ugcRepo = component.ugcRepoProvider.get();
        }
    }

    /**
     * SubtitlesFragment gets the ViewModelFactory and ugcRepo, like the quality and audio-track
     * injectors.
     */
    public static final class PlayerSubtitlesInjector
            implements AndroidInjector {
        public final ObjectFactory component;

        public PlayerSubtitlesInjector(ObjectFactory component, PlayerActivitySubcomponent parentInjector, SubtitlesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            SubtitlesFragment subtitlesFragment = (SubtitlesFragment) instance;
            subtitlesFragment.viewModelFactory = component.appStateProvider.get();
            subtitlesFragment.ugcRepo = component.ugcRepoProvider.get();
        }
    }

    /**
     * BalanceFragment under ContentActivitySubcomponent, created by ContentBalanceFactory. It sets
     * api and then the ViewModelFactory.
     */
    public static final class ContentBalanceInjector
            implements AndroidInjector {
        public final ObjectFactory component;

        public ContentBalanceInjector(ObjectFactory component, ContentActivitySubcomponent parentInjector, BalanceFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            BalanceFragment balanceFragment = (BalanceFragment) instance;
            balanceFragment.api = component.apiProvider.get();
            balanceFragment.viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Despite its name, this injects a BalanceFragment under a SettingsActivitySubcomponent
     * parent, setting the same two fields as ContentBalanceInjector.
     */
    public static final class FavoritesInjector
            implements AndroidInjector {
        public final ObjectFactory component;

        public FavoritesInjector(ObjectFactory component, SettingsActivitySubcomponent parentInjector, BalanceFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            BalanceFragment balanceFragment = (BalanceFragment) instance;
            balanceFragment.api = component.apiProvider.get();
            balanceFragment.viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Content-scoped factory for CatalogFragment. It stores the parent so that every
     * ContentCatalogInjector it creates receives that same parent.
     */
    public static final class ContentCatalogFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final ContentActivitySubcomponent parentInjector;

        public ContentCatalogFactory(ObjectFactory component, ContentActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CatalogFragment catalogFragment = (CatalogFragment) instance;
            Objects.requireNonNull(catalogFragment);
            return new ContentCatalogInjector(component, parentInjector, catalogFragment);
        }
    }

    /**
     * Content-scoped factory for BalanceFragment. Null and wrong types are rejected at the cast or
     * at requireNonNull before ContentBalanceInjector is built.
     */
    public static final class ContentBalanceFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final ContentActivitySubcomponent parentInjector;

        public ContentBalanceFactory(ObjectFactory component, ContentActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            BalanceFragment balanceFragment = (BalanceFragment) instance;
            Objects.requireNonNull(balanceFragment);
            return new ContentBalanceInjector(component, parentInjector, balanceFragment);
        }
    }

    /**
     * Player-scoped factory that returns PlayerSeasonsSeriesInjector. A null fragment passes the
     * cast and then fails at requireNonNull.
     */
    public static final class PlayerSeasonsSeriesFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent parentInjector;

        public PlayerSeasonsSeriesFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PlayerSeasonsSeriesFragment fragment = (PlayerSeasonsSeriesFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerSeasonsSeriesInjector(component, parentInjector, fragment);
        }
    }

    /**
     * Player-scoped factory for EpisodesFragment. The injector it returns sets only the
     * ViewModelFactory.
     */
    public static final class PlayerEpisodesFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent parentInjector;

        public PlayerEpisodesFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            EpisodesFragment episodesFragment = (EpisodesFragment) instance;
            Objects.requireNonNull(episodesFragment);
            return new PlayerEpisodesInjector(component, parentInjector, episodesFragment);
        }
    }

    /**
     * Player-scoped factory for QualityFragment. The returned injector also sets ugcRepo.
     */
    public static final class PlayerQualityFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent parentInjector;

        public PlayerQualityFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            QualityFragment qualityFragment = (QualityFragment) instance;
            Objects.requireNonNull(qualityFragment);
            return new PlayerQualityInjector(component, parentInjector, qualityFragment);
        }
    }

    /**
     * Player-scoped factory for AudioTracksFragment. It passes on the same component and parent it
     * was built with.
     */
    public static final class PlayerAudioTracksFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent parentInjector;

        public PlayerAudioTracksFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AudioTracksFragment audioTracksFragment = (AudioTracksFragment) instance;
            Objects.requireNonNull(audioTracksFragment);
            return new PlayerAudioTracksInjector(component, parentInjector, audioTracksFragment);
        }
    }

    /**
     * Player-scoped factory for SubtitlesFragment, following the cast, null check and construct
     * steps of its siblings.
     */
    public static final class PlayerSubtitlesFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent parentInjector;

        public PlayerSubtitlesFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SubtitlesFragment subtitlesFragment = (SubtitlesFragment) instance;
            Objects.requireNonNull(subtitlesFragment);
            return new PlayerSubtitlesInjector(component, parentInjector, subtitlesFragment);
        }
    }

    /**
     * Player-scoped factory for SpeedFragment. It returns a PlayerSpeedInjector holding this
     * factory's parent.
     */
    public static final class PlayerSpeedFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent parentInjector;

        public PlayerSpeedFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SpeedFragment speedFragment = (SpeedFragment) instance;
            Objects.requireNonNull(speedFragment);
            return new PlayerSpeedInjector(component, parentInjector, speedFragment);
        }
    }

    /**
     * Player-scoped factory for TimelineFragment. A wrong instance type throws ClassCastException
     * before any injector is built.
     */
    public static final class PlayerTimelineFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent parentInjector;

        public PlayerTimelineFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TimelineFragment timelineFragment = (TimelineFragment) instance;
            Objects.requireNonNull(timelineFragment);
            return new PlayerTimelineInjector(component, parentInjector, timelineFragment);
        }
    }

    /**
     * Player-scoped factory for RecommendationsFragment. It returns PlayerRecommendationsInjector.
     */
    public static final class PlayerRecommendationsFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent parentInjector;

        public PlayerRecommendationsFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RecommendationsFragment recommendationsFragment = (RecommendationsFragment) instance;
            Objects.requireNonNull(recommendationsFragment);
            return new PlayerRecommendationsInjector(component, parentInjector, recommendationsFragment);
        }
    }

    /**
     * Player-scoped factory for RatingFragment. It returns PlayerRatingInjector with the stored
     * parent.
     */
    public static final class PlayerRatingFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent parentInjector;

        public PlayerRatingFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RatingFragment ratingFragment = (RatingFragment) instance;
            Objects.requireNonNull(ratingFragment);
            return new PlayerRatingInjector(component, parentInjector, ratingFragment);
        }
    }

    /**
     * Player-scoped factory for TrailerFragment, the last of the player factories.
     */
    public static final class PlayerTrailerFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final PlayerActivitySubcomponent parentInjector;

        public PlayerTrailerFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TrailerFragment trailerFragment = (TrailerFragment) instance;
            Objects.requireNonNull(trailerFragment);
            return new PlayerTrailerInjector(component, parentInjector, trailerFragment);
        }
    }

    /**
     * Activity-level factory that takes no parent. It returns the raw
     * ApkInstructionsActivityInjector, not ApkInstructionsActivitySubcomponentImpl, so the
     * injected fields are api, downloadController and amplitudeStats.
     */
    public static final class ApkInstructionsSubcomponentFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public ApkInstructionsSubcomponentFactory(ObjectFactory component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ApkInstructionsActivity apkInstructionsActivity = (ApkInstructionsActivity) instance;
            Objects.requireNonNull(apkInstructionsActivity);
            return new ApkInstructionsActivityInjector(component, apkInstructionsActivity);
        }
    }

    /**
     * Main-activity factory for CatalogFragment. It keeps the MainActivitySubcomponent parent and
     * passes it to MainCatalogInjector.
     */
    public static final class MainCatalogFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainCatalogFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CatalogFragment catalogFragment = (CatalogFragment) instance;
            Objects.requireNonNull(catalogFragment);
            return new MainCatalogInjector(component, parentInjector, catalogFragment);
        }
    }

    /**
     * Main-activity factory for HomeFragment. It returns MainHomeInjector.
     */
    public static final class MainHomeFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainHomeFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            HomeFragment homeFragment = (HomeFragment) instance;
            Objects.requireNonNull(homeFragment);
            return new MainHomeInjector(component, parentInjector, homeFragment);
        }
    }

    /**
     * Main-activity factory for BalanceFragment. It returns MainBalanceInjector with the stored
     * parent.
     */
    public static final class MainBalanceFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainBalanceFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            BalanceFragment balanceFragment = (BalanceFragment) instance;
            Objects.requireNonNull(balanceFragment);
            return new MainBalanceInjector(component, parentInjector, balanceFragment);
        }
    }

    /**
     * Main-activity factory for CollectionFragment, the single collection, as opposed to
     * CollectionsFragment below.
     */
    public static final class MainCollectionFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainCollectionFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CollectionFragment collectionFragment = (CollectionFragment) instance;
            Objects.requireNonNull(collectionFragment);
            return new MainCollectionInjector(component, parentInjector, collectionFragment);
        }
    }

    /**
     * Main-activity factory for SearchFragment. It returns MainSearchInjector.
     */
    public static final class MainSearchFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainSearchFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SearchFragment searchFragment = (SearchFragment) instance;
            Objects.requireNonNull(searchFragment);
            return new MainSearchInjector(component, parentInjector, searchFragment);
        }
    }

    /**
     * Main-activity factory for SearchResultsFragment. It returns MainSearchResultsInjector.
     */
    public static final class MainSearchResultsFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainSearchResultsFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SearchResultsFragment searchResultsFragment = (SearchResultsFragment) instance;
            Objects.requireNonNull(searchResultsFragment);
            return new MainSearchResultsInjector(component, parentInjector, searchResultsFragment);
        }
    }

    /**
     * Main-activity factory for CatalogFilterFragment. It returns MainCatalogFilterInjector.
     */
    public static final class MainCatalogFilterFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainCatalogFilterFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CatalogFilterFragment catalogFilterFragment = (CatalogFilterFragment) instance;
            Objects.requireNonNull(catalogFilterFragment);
            return new MainCatalogFilterInjector(component, parentInjector, catalogFilterFragment);
        }
    }

    /**
     * Main-activity factory for BookmarksFragment. It returns MainBookmarksInjector.
     */
    public static final class MainBookmarksFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainBookmarksFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            BookmarksFragment bookmarksFragment = (BookmarksFragment) instance;
            Objects.requireNonNull(bookmarksFragment);
            return new MainBookmarksInjector(component, parentInjector, bookmarksFragment);
        }
    }

    /**
     * Main-activity factory for CollectionsFragment. It returns MainCollectionsInjector.
     */
    public static final class MainCollectionsFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainCollectionsFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CollectionsFragment collectionsFragment = (CollectionsFragment) instance;
            Objects.requireNonNull(collectionsFragment);
            return new MainCollectionsInjector(component, parentInjector, collectionsFragment);
        }
    }

    /**
     * Main-activity factory for AuthFragment. It returns MainAuthInjector.
     */
    public static final class MainAuthFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainAuthFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AuthFragment authFragment = (AuthFragment) instance;
            Objects.requireNonNull(authFragment);
            return new MainAuthInjector(component, parentInjector, authFragment);
        }
    }

    /**
     * Main-activity factory for AuthCodeFragment. Unlike MainAuthCodeInjectorFactory further down,
     * this one is parented by MainActivitySubcomponent and returns MainAuthCodeInjector.
     */
    public static final class MainAuthCodeFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainAuthCodeFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AuthCodeFragment authCodeFragment = (AuthCodeFragment) instance;
            Objects.requireNonNull(authCodeFragment);
            return new MainAuthCodeInjector(component, parentInjector, authCodeFragment);
        }
    }

    /**
     * Main-activity factory for PaymentFragment. It returns MainPaymentInjector.
     */
    public static final class MainPaymentFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainPaymentFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PaymentFragment paymentFragment = (PaymentFragment) instance;
            Objects.requireNonNull(paymentFragment);
            return new MainPaymentInjector(component, parentInjector, paymentFragment);
        }
    }

    /**
     * Main-activity factory for ReviewFragment. It returns MainReviewInjector.
     */
    public static final class MainReviewFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainReviewFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ReviewFragment reviewFragment = (ReviewFragment) instance;
            Objects.requireNonNull(reviewFragment);
            return new MainReviewInjector(component, parentInjector, reviewFragment);
        }
    }

    /**
     * Main-activity factory for film.FilmFragment. It returns MainFilmInjector.
     */
    public static final class MainFilmFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainFilmFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            FilmFragment filmFragment = (FilmFragment) instance;
            Objects.requireNonNull(filmFragment);
            return new MainFilmInjector(component, parentInjector, filmFragment);
        }
    }

    /**
     * Main-activity factory for ProfileFragment. It returns MainProfileInjector.
     */
    public static final class MainProfileFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainProfileFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ProfileFragment profileFragment = (ProfileFragment) instance;
            Objects.requireNonNull(profileFragment);
            return new MainProfileInjector(component, parentInjector, profileFragment);
        }
    }

    /**
     * Main-activity factory for SerialFragment. The unqualified name here is the imported
     * film.SerialFragment, not app.serial.SerialFragment.
     */
    public static final class MainSerialFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainSerialFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SerialFragment serialFragment = (SerialFragment) instance;
            Objects.requireNonNull(serialFragment);
            return new MainSerialInjector(component, parentInjector, serialFragment);
        }
    }

    /**
     * Main-activity factory for HistoryFragment. It returns MainHistoryInjector.
     */
    public static final class MainHistoryFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainHistoryFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            HistoryFragment historyFragment = (HistoryFragment) instance;
            Objects.requireNonNull(historyFragment);
            return new MainHistoryInjector(component, parentInjector, historyFragment);
        }
    }

    /**
     * Main-activity factory for TariffsFragment. It returns MainTariffsInjector.
     */
    public static final class MainTariffsFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainTariffsFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TariffsFragment tariffsFragment = (TariffsFragment) instance;
            Objects.requireNonNull(tariffsFragment);
            return new MainTariffsInjector(component, parentInjector, tariffsFragment);
        }
    }

    /**
     * Main-activity factory for PlayerSeasonsSeriesFragment. It returns MainSeasonsSeriesInjector,
     * not the player-scoped PlayerSeasonsSeriesInjector.
     */
    public static final class MainSeasonsSeriesFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainSeasonsSeriesFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PlayerSeasonsSeriesFragment fragment = (PlayerSeasonsSeriesFragment) instance;
            Objects.requireNonNull(fragment);
            return new MainSeasonsSeriesInjector(component, parentInjector, fragment);
        }
    }

    /**
     * Main-activity factory for EpisodesFragment. It returns MainEpisodesInjector.
     */
    public static final class MainEpisodesFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainEpisodesFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            EpisodesFragment episodesFragment = (EpisodesFragment) instance;
            Objects.requireNonNull(episodesFragment);
            return new MainEpisodesInjector(component, parentInjector, episodesFragment);
        }
    }

    /**
     * Main-activity factory for QualityFragment. It returns MainQualityInjector.
     */
    public static final class MainQualityFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainQualityFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            QualityFragment qualityFragment = (QualityFragment) instance;
            Objects.requireNonNull(qualityFragment);
            return new MainQualityInjector(component, parentInjector, qualityFragment);
        }
    }

    /**
     * Main-activity factory for AudioTracksFragment. It returns MainAudioTracksInjector.
     */
    public static final class MainAudioTracksFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainAudioTracksFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AudioTracksFragment audioTracksFragment = (AudioTracksFragment) instance;
            Objects.requireNonNull(audioTracksFragment);
            return new MainAudioTracksInjector(component, parentInjector, audioTracksFragment);
        }
    }

    /**
     * Main-activity factory for SubtitlesFragment, the last of the
     * MainActivitySubcomponent-parented factories.
     */
    public static final class MainSubtitlesFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;
        public final MainActivitySubcomponent parentInjector;

        public MainSubtitlesFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SubtitlesFragment subtitlesFragment = (SubtitlesFragment) instance;
            Objects.requireNonNull(subtitlesFragment);
            return new MainSubtitlesInjector(component, parentInjector, subtitlesFragment);
        }
    }

    /**
     * These fields use yet another InstanceProvider, the one from the provider package, distinct
     * from both the binding and the provision classes of that name.
     */
    public provider.InstanceProvider<Object> providerD;
    public provider.InstanceProvider<Object> cardsActivityInjector2;
    public  provider.InstanceProvider<Object> cacheProvider;
    public provider.InstanceProvider<Object> factoryR;

    /**
     * Serial-scoped injector for PayFromBonusesFragment. It sets only the ViewModelFactory, read
     * through appStateProvider.
     */
    public static final class SerialPayFromBonusesInjector implements AndroidInjector {
        public final ObjectFactory component;

        public SerialPayFromBonusesInjector(ObjectFactory component, SerialActivityComponent parentInjector, PayFromBonusesFragment payFromBonusesFragment) {
            this.component = component;

        }

        @Override
        public void inject(Object instance) {
            PayFromBonusesFragment fragment = (PayFromBonusesFragment) instance;
            PayFromBonusesFragment target = fragment;
            // The local target is the same reference as fragment. The assignment lands on the
            // instance that was passed to inject.
            target.viewModelFactory = component.appStateProvider.get();

        }
    }

    /**
     * Serial-scoped injector for PaymentFragment. It writes the ViewModelFactory into a field
     * named factory, not viewModelFactory.
     */
    public static final class SerialPaymentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public SerialPaymentInjector(ObjectFactory component, SerialActivityComponent parentInjector, PaymentFragment paymentFragment) {
            this.component = component;

        }

        @Override
        public void inject(Object instance) {
            PaymentFragment fragment = (PaymentFragment) instance;
            PaymentFragment target = fragment;
            // appStateProvider is the same provider object as viewModelFactoryProvider, so this
            // field gets the same factory that the other PaymentFragment injectors store under
            // viewModelFactory.
            target.factory = component.appStateProvider.get();

        }
    }

    /**
     * Serial-scoped injector for app.serial.SerialFragment. The fully qualified name is needed
     * because film.SerialFragment is imported under the simple name.
     */
    public static final class SerialFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public SerialFragmentInjector(ObjectFactory component, SerialActivityComponent parentInjector, app.serial.SerialFragment serialFragment) {
            this.component = component;

        }

        @Override
        public void inject(Object instance) {
            app.serial.SerialFragment fragment = (app.serial.SerialFragment) instance;
            app.serial.SerialFragment target = fragment;
            target.viewModelFactory = component.appStateProvider.get();
            // checkUpdateHelperProvider is the same object as apkRepositoryProvider, so this
            // matches what the AllSerialsFragment injectors store.
            target.checkUpdateHelper = component.checkUpdateHelperProvider.get();
        }
    }

    /**
     * Serial-scoped injector for HumanInfoFragment. It sets the ViewModelFactory and
     * checkUpdateHelper in that order.
     */
    public static final class SerialHumanInfoInjector implements AndroidInjector {
        public final ObjectFactory component;

        public SerialHumanInfoInjector(ObjectFactory component, SerialActivityComponent parentInjector, HumanInfoFragment humanInfoFragment) {
            this.component = component;

        }

        @Override
        public void inject(Object instance) {
            HumanInfoFragment fragment = (HumanInfoFragment) instance;
            HumanInfoFragment target = fragment;
            target.viewModelFactory = component.appStateProvider.get();
            target.checkUpdateHelper = component.checkUpdateHelperProvider.get();
        }
    }

    /**
     * Serial-scoped injector for CollectionFragment. Its fields and sources are the same as the
     * HumanInfoFragment injector's.
     */
    public static final class GroupMemberInjector implements AndroidInjector {
        public final ObjectFactory component;

        public GroupMemberInjector(ObjectFactory component, SerialActivityComponent parentInjector, CollectionFragment collectionFragment) {
            this.component = component;

        }

        @Override
        public void inject(Object instance) {
            CollectionFragment fragment = (CollectionFragment) instance;
            CollectionFragment target = fragment;
            target.viewModelFactory = component.appStateProvider.get();
            target.checkUpdateHelper = component.checkUpdateHelperProvider.get();
        }
    }

    /**
     * AuthCodeFragment injector under MainActivityInjector, returned by
     * MainAuthCodeInjectorFactory. It reads appStateProvider where ReceiverInjector reads
     * viewModelFactoryProvider, which is the same object.
     */
    public static final class ChannelDetailMemberInjector implements AndroidInjector {
        public final ObjectFactory component;

        public ChannelDetailMemberInjector(ObjectFactory component, MainActivityInjector parentInjector, AuthCodeFragment authCodeFragment) {
            this.component = component;

        }

        @Override
        public void inject(Object instance) {
            AuthCodeFragment fragment = (AuthCodeFragment) instance;
            AuthCodeFragment target = fragment;
            target.viewModelFactory = component.appStateProvider.get();

        }
    }

    /**
     * Builds CardsActivityInjector for a CardsActivity. The ActivityModule argument is not stored;
     * only the component travels into the injector.
     */
    public static final class CardsSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public CardsSubcomponentFactory(ObjectFactory objectFactory, ActivityModule activityModule) {

            this.component = objectFactory;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CardsActivity activity = (CardsActivity) instance;
            Objects.requireNonNull(activity);
            return new CardsActivityInjector(this.component, activity);
        }
    }

    /**
     * Builds a BroadcastPlayerSubcomponent for a BroadcastPlayerActivity, passing null as its
     * third constructor argument.
     */
    public static final class BroadcastPlayerSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public BroadcastPlayerSubcomponentFactory(ObjectFactory objectFactory, ActivityModule activityModule) {

            this.component = objectFactory;
        }

        @Override
        public AndroidInjector create(Object instance) {
            BroadcastPlayerActivity activity = (BroadcastPlayerActivity) instance;
            Objects.requireNonNull(activity);
            return new BroadcastPlayerSubcomponent(this.component, activity, null);
        }
    }

    /**
     * Serial-scoped factory for PayFromBonusesFragment. It keeps the SerialActivityComponent
     * parent and ignores the ActivityModule.
     */
    public static final class SerialPayFromBonusesInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialPayFromBonusesInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, ActivityModule activityModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PayFromBonusesFragment fragment = (PayFromBonusesFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialPayFromBonusesInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Serial-scoped factory for PaymentFragment. The SerialPaymentInjector it returns sets the
     * field named factory.
     */
    public static final class SerialPaymentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialPaymentInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, ActivityModule activityModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PaymentFragment fragment = (PaymentFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialPaymentInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Serial-scoped factory for app.serial.SerialFragment. It returns SerialFragmentInjector; the
     * MovieModule argument is not stored.
     */
    public static final class TrackSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public TrackSubcomponentFactory(ObjectFactory component, SerialActivityComponent parentInjector, MovieModule movieModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            app.serial.SerialFragment fragment = (app.serial.SerialFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialFragmentInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Serial-scoped factory for HumanInfoFragment. It returns SerialHumanInfoInjector.
     */
    public static final class TrackInfoSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public TrackInfoSubcomponentFactory(ObjectFactory component, SerialActivityComponent parentInjector, MovieModule movieModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            HumanInfoFragment fragment = (HumanInfoFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialHumanInfoInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Serial-scoped factory for CollectionFragment. It returns GroupMemberInjector with this
     * factory's parent.
     */
    public static final class GroupSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public GroupSubcomponentFactory(ObjectFactory component, SerialActivityComponent parentInjector, MovieModule movieModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CollectionFragment fragment = (CollectionFragment) instance;
            Objects.requireNonNull(fragment);
            return new GroupMemberInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Serial-scoped factory for TranslationsFragment. It returns SerialTranslationsInjector; the
     * ViewInflater argument is not kept.
     */
    public static final class ScheduleSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public ScheduleSubcomponentFactory(ObjectFactory component, SerialActivityComponent parentInjector, ViewInflater viewInflater) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TranslationsFragment fragment = (TranslationsFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialTranslationsInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Serial-scoped factory for CollectionsFragment. It returns SerialCollectionsInjector; the
     * ScreenModule argument is not kept.
     */
    public static final class SerialCollectionsInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialCollectionsInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, ScreenModule screenModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CollectionsFragment fragment = (CollectionsFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialCollectionsInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Serial-scoped factory for SearchFragment. It returns SerialSearchInjector.
     */
    public static final class SerialSearchInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialSearchInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, ViewInflater viewInflater) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SearchFragment fragment = (SearchFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialSearchInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Serial-scoped factory for TariffsFragment. It returns SerialTariffsInjector; the MediaModule
     * argument is not kept.
     */
    public static final class SerialTariffsInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialTariffsInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, MediaModule mediaModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TariffsFragment fragment = (TariffsFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialTariffsInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Serial-scoped factory for PlayerSeasonsSeriesFragment. It returns
     * PlayerSeasonsFragmentInjector with the SerialActivityComponent parent.
     */
    public static final class SeriesPlayerSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SeriesPlayerSubcomponentFactory(ObjectFactory component, SerialActivityComponent parentInjector, ChannelModule channelModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PlayerSeasonsSeriesFragment fragment = (PlayerSeasonsSeriesFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerSeasonsFragmentInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Serial-scoped factory for PlayerFragment. It returns SerialPlayerInjector; the VideoModule
     * argument is not kept.
     */
    public static final class SerialPlayerInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialPlayerInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, VideoModule videoModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PlayerFragment fragment = (PlayerFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialPlayerInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Serial-scoped factory for WatchFragment. It returns SerialWatchInjector.
     */
    public static final class SerialWatchInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialWatchInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, SeriesModule seriesModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            WatchFragment fragment = (WatchFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialWatchInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Serial-scoped factory for FilterFragment. It returns SerialFilterInjector.
     */
    public static final class SerialFilterInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialFilterInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, ActivityModule activityModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            FilterFragment fragment = (FilterFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialFilterInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Serial-scoped factory for AllSerialsFragment. It returns SerialAllSerialsInjector.
     */
    public static final class SerialAllSerialsInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialAllSerialsInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, ActivityModule activityModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AllSerialsFragment fragment = (AllSerialsFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialAllSerialsInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Serial-scoped factory for HomeFragment. It returns SerialHomeInjector; the SeriesModule
     * argument is not kept.
     */
    public static final class DictSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public DictSubcomponentFactory(ObjectFactory component, SerialActivityComponent parentInjector, SeriesModule seriesModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            HomeFragment fragment = (HomeFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialHomeInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Serial-scoped factory for RatingFragment. It returns SerialRatingInjector.
     */
    public static final class AlbumSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public AlbumSubcomponentFactory(ObjectFactory component, SerialActivityComponent parentInjector, ChannelModule channelModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RatingFragment fragment = (RatingFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialRatingInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Serial-scoped factory for ReviewFragment. It returns SerialReviewInjector.
     */
    public static final class SerialReviewInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialReviewInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, SeriesModule seriesModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ReviewFragment fragment = (ReviewFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialReviewInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Serial-scoped factory for ReviewsGridFragment. It returns SerialReviewsGridInjector.
     */
    public static final class SerialReviewsGridInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialReviewsGridInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, VideoModule videoModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ReviewsGridFragment fragment = (ReviewsGridFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialReviewsGridInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Serial-scoped factory for ContentFragment, the last of the SerialActivityComponent-parented
     * factories.
     */
    public static final class SerialContentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialContentInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, MediaModule mediaModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ContentFragment fragment = (ContentFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialContentInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Factory for AuthCodeFragment under MainActivityInjector. It returns
     * ChannelDetailMemberInjector, which sets the ViewModelFactory through appStateProvider.
     */
    public static final class MainAuthCodeInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parent;

        public MainAuthCodeInjectorFactory(ObjectFactory component, MainActivityInjector parent, ScreenModule screenModule) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AuthCodeFragment fragment = (AuthCodeFragment) instance;
            Objects.requireNonNull(fragment);
            return new ChannelDetailMemberInjector(this.component, this.parent, fragment);
        }
    }

    /**
     * Factory for FiltersFragment under MainActivityInjector. The injector it returns is named
     * HistoryInjector.
     */
    public static final class MainFiltersInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainFiltersInjectorFactory(ObjectFactory component, MainActivityInjector parentInjector, MovieModule movieModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            FiltersFragment fragment = (FiltersFragment) instance;
            Objects.requireNonNull(fragment);
            return new HistoryInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Factory for BalanceFragment under MainActivityInjector. It returns BalanceDialogInjector.
     */
    public static final class BalanceDialogInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public BalanceDialogInjectorFactory(ObjectFactory component, MainActivityInjector parentInjector, ActivityModule activityModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            BalanceFragment fragment = (BalanceFragment) instance;
            Objects.requireNonNull(fragment);
            return new BalanceDialogInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Factory for SuccessAuthFragment under MainActivityInjector. It returns SubscriptionInjector.
     */
    public static final class MainSuccessAuthInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainSuccessAuthInjectorFactory(ObjectFactory component, MainActivityInjector parentInjector, VideoModule videoModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SuccessAuthFragment fragment = (SuccessAuthFragment) instance;
            Objects.requireNonNull(fragment);
            return new SubscriptionInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Factory for RecoveryCodeFragment under MainActivityInjector. It returns SettingsInjector.
     */
    public static final class MainRecoveryCodeInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainRecoveryCodeInjectorFactory(ObjectFactory component, MainActivityInjector parentInjector, ChannelModule channelModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RecoveryCodeFragment fragment = (RecoveryCodeFragment) instance;
            Objects.requireNonNull(fragment);
            return new SettingsInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Factory for RecoveryFragment under MainActivityInjector. It returns ServiceInjector.
     */
    public static final class MainRecoveryInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainRecoveryInjectorFactory(ObjectFactory component, MainActivityInjector parentInjector, ChannelModule channelModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RecoveryFragment fragment = (RecoveryFragment) instance;
            Objects.requireNonNull(fragment);
            return new ServiceInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Factory for LoginFragment under MainActivityInjector. Like LoginFragmentInjectorFactory, it
     * returns a SeriesInjector, but with a MainActivityInjector parent.
     */
    public static final class MainLoginInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainLoginInjectorFactory(ObjectFactory component, MainActivityInjector parentInjector, ActivityModule activityModule) {

            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            LoginFragment fragment = (LoginFragment) instance;
            Objects.requireNonNull(fragment);
            return new SeriesInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Factory for RegistrationFragment under MainActivityInjector. It returns TariffInjector.
     */
    public static final class MainRegistrationInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainRegistrationInjectorFactory(ObjectFactory component, MainActivityInjector parentInjector, VideoModule videoModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RegistrationFragment fragment = (RegistrationFragment) instance;
            Objects.requireNonNull(fragment);
            return new TariffInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Factory for AuthFragment under MainActivityInjector. It returns ReviewInjector.
     */
    public static final class MainAuthInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainAuthInjectorFactory(ObjectFactory component, MainActivityInjector parentInjector, SeriesModule seriesModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AuthFragment fragment = (AuthFragment) instance;
            Objects.requireNonNull(fragment);
            return new ReviewInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Factory for PayFromBonusesFragment under MainActivityInjector. It returns EpisodeInjector.
     */
    public static final class MainPayFromBonusesInjectorFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;
        public MainPayFromBonusesInjectorFactory(
                ObjectFactory component, MainActivityInjector parentInjector, ScreenModule screenModule) {

            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PayFromBonusesFragment fragment = (PayFromBonusesFragment) instance;
            Objects.requireNonNull(fragment);
            return new EpisodeInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Factory for PaymentFragment under MainActivityInjector. It returns ProfileSettingsInjector.
     */
    public static final class MainPaymentInjectorFactory
            implements AndroidInjector.Factory {

        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainPaymentInjectorFactory(
                ObjectFactory component, MainActivityInjector parentInjector, ScreenModule screenModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PaymentFragment fragment = (PaymentFragment) instance;
            Objects.requireNonNull(fragment);
            return new ProfileSettingsInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Factory for app.serial.SerialFragment under MainActivityInjector, fully qualified for the
     * same import reason as SerialFragmentInjector. It returns SearchInjector.
     */
    public static final class MainSerialFragmentInjectorFactory
            implements AndroidInjector.Factory {

        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;
        public MainSerialFragmentInjectorFactory(ObjectFactory component, MainActivityInjector parentInjector, SeriesModule seriesModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            app.serial.SerialFragment fragment = (app.serial.SerialFragment) instance;
            Objects.requireNonNull(fragment);
            return new SearchInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Factory for HumanInfoFragment under MainActivityInjector. It returns FilterInjector.
     */
    public static final class MainHumanInfoInjectorFactory
            implements AndroidInjector.Factory {

      public final ObjectFactory component;

      public final MainActivityInjector parentInjector;

        public MainHumanInfoInjectorFactory(
                ObjectFactory component, MainActivityInjector parentInjector, SeriesModule seriesModule) {
            this.component= component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            HumanInfoFragment fragment = (HumanInfoFragment) instance;
            Objects.requireNonNull(fragment);
            return new FilterInjector(this.component, this.parentInjector,fragment);
        }
    }

    /**
     * Factory for CollectionFragment under MainActivityInjector. It returns SortInjector.
     */
    public static final class MainCollectionInjectorFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainCollectionInjectorFactory(
                ObjectFactory component, MainActivityInjector parentInjector, ScreenModule screenModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CollectionFragment fragment = (CollectionFragment) instance;
            Objects.requireNonNull(fragment);
            return new SortInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Factory for TranslationsFragment under MainActivityInjector. It returns LimitationInjector.
     */
    public static final class MainTranslationsInjectorFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainTranslationsInjectorFactory(
                ObjectFactory component, MainActivityInjector parentInjector, ViewInflater viewInflater) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TranslationsFragment fragment = (TranslationsFragment) instance;
            Objects.requireNonNull(fragment);
            return new LimitationInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Factory for CollectionsFragment under MainActivityInjector. It returns
     * BalanceFragmentInjector.
     */
    public static final class MainCollectionsInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainCollectionsInjectorFactory(
                ObjectFactory component, MainActivityInjector parentInjector, MovieModule movieModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CollectionsFragment fragment = (CollectionsFragment) instance;
            Objects.requireNonNull(fragment);
            return new BalanceFragmentInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Factory for SearchFragment under MainActivityInjector. It returns CardsFragmentInjector.
     */
    public static final class MainSearchInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainSearchInjectorFactory(
                ObjectFactory component, MainActivityInjector parentInjector, ChannelModule channelModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SearchFragment fragment = (SearchFragment) instance;
            Objects.requireNonNull(fragment);
            return new CardsFragmentInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Factory for TariffsFragment under MainActivityInjector. It returns ReferralInjector. A null
     * instance fails at requireNonNull and a wrong type fails at the cast, as in every factory
     * here.
     */
    public static final class MainTariffsInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainTariffsInjectorFactory(
                ObjectFactory component, MainActivityInjector parentInjector, MediaModule mediaModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TariffsFragment fragment = (TariffsFragment) instance;
            Objects.requireNonNull(fragment);
            return new ReferralInjector(this.component, this.parentInjector,fragment);
        }
    }

}
