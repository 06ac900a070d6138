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
import provider.Provider;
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

// Dagger component that wires the application's providers and Android injectors.
public final class ObjectFactory {

    /**
     * The constructor ignores both arguments.
     */
    public static final class CardsActivityInjector implements AndroidInjector {
        public CardsActivityInjector(ObjectFactory component, CardsActivity cardsActivity) {}

        @Override
        public void inject(Object instance) {
            // The cast throws ClassCastException when instance is not a CardsActivity.
            CardsActivity activity = (CardsActivity) instance;
        }
    }

    public static final class BalanceActivityInjector implements AndroidInjector {
        public BalanceActivityInjector(ObjectFactory component, BalanceActivity balanceActivity) {}

        @Override
        public void inject(Object instance) {
            // The cast throws ClassCastException when instance is not a BalanceActivity.
            BalanceActivity activity = (BalanceActivity) instance;
        }
    }

    /**
     * Injects an AuthCodeFragment under a player-activity subcomponent. Only the top-level
     * component is kept; the parent and the fragment argument are dropped. Values therefore come
     * from the component's providers, not from the parent.
     */
    public static final class ChannelMemberInjector implements AndroidInjector {
        public final ObjectFactory component;

        public ChannelMemberInjector(ObjectFactory component, PlayerActivitySubcomponent parent, AuthCodeFragment authCodeFragment) {
            this.component = component;
        }

        /**
         * The provider is read at inject time, so the component must have finished its constructor
         * before this runs.
         */
        @Override
        public void inject(Object instance) {
            ((AuthCodeFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * Injects a LoginFragment under a player-activity subcomponent. As with the other fragment
     * injectors, only the component argument is stored.
     */
    public static final class ExtendedTargetInjector implements AndroidInjector {
        public final ObjectFactory component;

        public ExtendedTargetInjector(ObjectFactory component, PlayerActivitySubcomponent parent, LoginFragment loginFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            LoginFragment obj = (LoginFragment) instance;
            // The same cached ViewModelFactory is handed to every fragment injected by these
            // classes.
            obj.viewModelFactory = component.viewModelFactoryProvider.get();
            obj.authHelper = ObjectFactory.analytics(component);
        }
    }

    /**
     * Injects an AllSerialsFragment under a player-activity subcomponent.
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
            // checkUpdateHelper receives the cached ApkRepository, so all fragments given one
            // share a single instance.
            allSerialsFragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Fills an ApkInstructionsActivity from the component's providers. The activity argument to
     * the constructor is not kept.
     */
    public static final class ApkInstructionsActivityInjector implements AndroidInjector {
        public final ObjectFactory component;

        public ApkInstructionsActivityInjector(ObjectFactory component, ApkInstructionsActivity apkInstructionsActivity) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ApkInstructionsActivity obj = (ApkInstructionsActivity) instance;
            obj.api = component.apiProvider.get();
            // Resolved for its side effects only; the activity does not keep it.
            SessionManager sessionManager = component.sessionManagerProvider.get();
            // downloadController receives the cached UpdateDownloader built from appModule.
            obj.downloadController = component.updateDownloaderProvider.get();
            obj.amplitudeStats = ObjectFactory.analytics(component);
        }
    }

    /**
     * Injects an AuthCodeFragment under a broadcast-player subcomponent. The parent and fragment
     * arguments are not kept.
     */
    public static final class FragmentChildInjector implements AndroidInjector {
        public final ObjectFactory component;

        public FragmentChildInjector(ObjectFactory component, BroadcastPlayerSubcomponent parent, AuthCodeFragment authCodeFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((AuthCodeFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * Injects a LoginFragment under a broadcast-player subcomponent. Its fields match those set by
     * ExtendedTargetInjector.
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
     * Injects a FilterFragment under a broadcast-player subcomponent with the shared view model
     * factory and APK repository.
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
     * Injects an AuthCodeFragment under a MainActivityInjector parent. The parent is not kept.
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
     * Injects an AllSerialsFragment under a MainActivityInjector parent. It sets the same two
     * fields as the other AllSerialsFragment injectors.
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
     * Injects an AllSerialsFragment under a HostActivitySubcomponent parent. It sets the same two
     * fields as the other AllSerialsFragment injectors.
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
     * Builds per-instance injectors for LoginFragment. The module argument is not stored, while
     * the parent is kept and passed on.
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
            // The cast runs first, so an instance of another type throws ClassCastException before
            // the null check.
            LoginFragment obj = (LoginFragment) instance;
            // A null instance throws NullPointerException here, before any injector is created.
            Objects.requireNonNull(obj);
            return new SeriesInjector(component, parent, obj);
        }
    }

    /**
     * Builds per-instance injectors for AuthCodeFragment. The parent argument is not stored.
     */
    public static final class AuthCodeFragmentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public AuthCodeFragmentInjectorFactory(ObjectFactory component, di.ProfileActivitySubcomponent parent) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AuthCodeFragment authCodeFragment = (AuthCodeFragment) instance;
            // A null instance throws NullPointerException here, before any injector is created.
            Objects.requireNonNull(authCodeFragment);
            return new ProfileFragmentInjector(component, authCodeFragment);
        }
    }
    public final ObjectFactory self = this;
    public final Application application;
    /**
     * The 48 injector-factory providers are typed as Provider<Object>, so callers cast the result
     * of get().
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
    public Provider<GsonParser> gsonParserProvider;
    public Provider<Application> applicationProvider;
    public Provider<AppPreferences> settingsStoreProvider;
    public Provider<ClientFactory> clientFactoryProvider;
    public Provider<RetrofitFactory> retrofitFactoryProvider;
    public Provider<Api> apiProvider;
    public Provider<StreamSocketImpl> streamSocketImplProvider;
    public Provider<SubscriptionManager> subscriptionManagerProvider;
    public Provider<SeriesViewModel> seriesRepositoryDataProvider;
    public Provider<ReviewListViewModel> reviewListRepositoryDataProvider;
    public Provider<ReviewViewModel> reviewRepositoryDataProvider;
    public Provider<Analytics> analyticsProvider;
    public Provider<CatalogViewModel> catalogViewModelProvider;
    public Provider<PlayerViewModel> playerViewModelProvider;
    public Provider<FilterViewModel> filterViewModelProvider;
    public Provider<AllSerialsViewModel> allSerialsViewModelProvider;
    public Provider<ClientFactory> socketClientFactoryProvider;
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
    public Provider<UrlRequest> urlRequestProvider;
    public Provider<WebPageViewModel> webPageViewModelProvider;
    public Provider<WebContentViewModel> webContentViewModelProvider;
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
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    public Provider<ApkRepository> apkRepositoryProvider;
    public Provider<UpdateDownloader> updateDownloaderProvider;
    public Provider<InitDataLoader> initDataLoaderProvider;

    /**
     * Construction order is a rule here: each provider captures the provider objects handed to it
     * at the moment it is built. Every field must therefore be assigned before a later line reads
     * it. Moving a line above the assignment of something it reads passes null into that provider
     * instead of the dependency.
     */
    public ObjectFactory(AppModule appModule, NetworkModule networkModule, AppModule connectionModule, SubscriptionModule subscriptionModule, ApkModule apkModule, StartupModule startupModule, Application application, di.ComponentMarker marker) {
        this.application = application;
        // All 48 injector-factory providers receive this before any dependency-provider field
        // below is assigned. Anything they read from the component while this constructor runs
        // would still be null at that point.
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
        gsonParserProvider = !(gsonParser instanceof CheckedProvider) ? new CheckedProvider<>(gsonParser) : gsonParser;
        // The application field was already set on the constructor's first line. A null
        // application still throws here, with this message, before any dependency provider holds
        // it.
        Objects.requireNonNull(application, "instance cannot be null");
        applicationProvider = new InstanceProvider<>(application);
        Provider preferences = new ModuleProvider(networkModule, 0);
        if (!(preferences instanceof CheckedProvider)) {
            preferences = new CheckedProvider<>(preferences);
        }
        settingsStoreProvider = preferences;
        Provider<Application> clientApplication = applicationProvider;
        // The client factory receives the cached preferences provider, so it uses the same
        // preferences store that settingsStoreProvider hands out.
        Provider client = new NetworkDependenciesProvider(networkModule, clientApplication, preferences, 0);
        if (!(client instanceof CheckedProvider)) {
            client = new CheckedProvider<>(client);
        }
        clientFactoryProvider = client;
        Provider<GsonParser> parserSource = gsonParserProvider;
        // Retrofit is built from the cached parser and the cached client provider. It does not use
        // fresh, unwrapped ones.
        Provider retrofit = new NetworkDependenciesProvider(networkModule, parserSource, client, 1);
        if (!(retrofit instanceof CheckedProvider)) {
            retrofit = new CheckedProvider<>(retrofit);
        }
        retrofitFactoryProvider = retrofit;
        Provider api = new ModuleDependencyProvider(networkModule, retrofit, 0);
        apiProvider = !(api instanceof CheckedProvider) ? new CheckedProvider<>(api) : api;
        Provider<Application> socketApplication = applicationProvider;
        // This reads connectionModule, not appModule. The two share the type AppModule, so the
        // compiler cannot catch a mix-up between them.
        Provider streamSocket = new ModuleDependencyProvider(connectionModule, socketApplication, 4);
        streamSocketImplProvider = !(streamSocket instanceof CheckedProvider) ? new CheckedProvider<>(streamSocket) : streamSocket;
        Provider<Api> subscriptionApi = apiProvider;
        Provider<Application> subscriptionApplication = applicationProvider;
        ModuleDependenciesProvider subscriptionFactory = new ModuleDependenciesProvider(subscriptionModule, subscriptionApi, subscriptionApplication, 1);
        Provider subscriptionManager;
        if ((Object) subscriptionFactory instanceof CheckedProvider) {
            subscriptionManager = subscriptionFactory;
        } else {
            subscriptionManager = new CheckedProvider<>(subscriptionFactory);
        }
        subscriptionManagerProvider = subscriptionManager;
        Provider<Api> viewModelApi = apiProvider;
        Provider<StreamSocketImpl> viewModelSocket = streamSocketImplProvider;
        // subscriptionManager here is the same cached provider object that was just stored in
        // subscriptionManagerProvider.
        seriesRepositoryDataProvider = new ThreeArgumentFactory(viewModelApi, viewModelSocket, subscriptionManager, 2);
        reviewListRepositoryDataProvider = new OneArgumentFactory(viewModelApi, 3);
        reviewRepositoryDataProvider = new OneArgumentFactory(viewModelApi, 2);
        Provider<Application> analyticsApplication = applicationProvider;
        // The analytics provider is not wrapped in CheckedProvider, so it gets no caching at this
        // level. The same factory object is both stored as analyticsProvider and passed straight
        // to the view models below.
        OneArgumentFactory analyticsFactory = new OneArgumentFactory(analyticsApplication, 6);
        analyticsProvider = analyticsFactory;
        catalogViewModelProvider = new TwoArgumentFactory(viewModelApi, analyticsFactory, 11);
        playerViewModelProvider = new FourArgumentFactory(viewModelApi, subscriptionManager, viewModelSocket, analyticsFactory, 0);
        filterViewModelProvider = new TwoArgumentFactory(viewModelApi, analyticsFactory, 3);
        allSerialsViewModelProvider = new TwoArgumentFactory(viewModelApi, analyticsFactory, 2);
        // This assignment sets the field and yields a ModuleProvider-typed local for the socket
        // manager factory in one step. The socket client provider is left without a
        // CheckedProvider wrapper.
        ModuleProvider socketClient = (ModuleProvider) (socketClientFactoryProvider = new ModuleProvider(connectionModule, 3));
        ConnectionStatusRepository_Factory factory = ConnectionStatusRepository_Factory.create();
        // analyticsApplication is simply the application provider, reused here as the socket
        // manager's application dependency.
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
        // The main view model takes the local socketManager, which is the cached provider just
        // stored in socketManagerProvider. It therefore shares the one wrapped socket manager.
        mainViewModelProvider = new MainViewModelFactory(mainApi, mainApplication, mainSubscriptions, socketManager, mainSocket, mainAnalytics);
        broadcastViewModelProvider = new FourArgumentFactory(mainSocket, mainApi, mainApplication, mainAnalytics, 5);
        aboutViewModelProvider = new TwoArgumentFactory(mainApi, mainApplication, 7);
        settingsViewModelProvider = new TwoArgumentFactory(mainApi, mainAnalytics, 8);
        profileListViewModelProvider = new TwoArgumentFactory(mainApi, mainAnalytics, 6);
        profileViewModelProvider = new TwoArgumentFactory(mainApi, mainAnalytics, 5);
        favoritesViewModelProvider = new ThreeArgumentFactory(mainApi, mainSubscriptions, mainAnalytics, 3);
        historyViewModelProvider = new TwoArgumentFactory(mainApi, mainAnalytics, 10);
        channelsViewModelProvider = new FourArgumentFactory(mainApi, mainSocket, mainSubscriptions, mainAnalytics, 6);
        // The wrapped URL request provider is shared by the web page view model below and, through
        // urlRequestProvider, by the instructions view model.
        Provider urlRequest = new ModuleProvider(networkModule, 2);
        if (!(urlRequest instanceof CheckedProvider)) {
            urlRequest = new CheckedProvider<>(urlRequest);
        }
        urlRequestProvider = urlRequest;
        Provider<Api> webApi = apiProvider;
        webPageViewModelProvider = new TwoArgumentFactory(webApi, urlRequest, 9);
        webContentViewModelProvider = new OneArgumentFactory(webApi, 4);
        Provider<Application> sessionApplication = applicationProvider;
        // The session manager is bound from appModule, while the stream socket and socket manager
        // come from connectionModule. Both parameters have type AppModule, so swapping them still
        // compiles but binds the other module instance.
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
        // The account view model and the login, auth, confirm, payment, tariffs and login-code
        // view models all take the cached sessionManager local. That local is the same object as
        // sessionManagerProvider.
        accountViewModelProvider = new FiveArgumentFactory(accountApi, accountApplication, sessionManager, accountSubscriptions, accountAnalytics);
        updateViewModelProvider = new OneArgumentFactory(accountApi, 5);
        balanceViewModelProvider = new TwoArgumentFactory(accountApi, accountAnalytics, 0);
        cardsViewModelProvider = new TwoArgumentFactory(accountApi, accountAnalytics, 1);
        loginViewModelProvider = new FourArgumentFactory(accountApi, accountApplication, sessionManager, accountAnalytics, 3);
        authViewModelProvider = new ThreeArgumentFactory(accountApi, sessionManager, accountAnalytics, 1);
        confirmViewModelProvider = new ThreeArgumentFactory(accountApi, sessionManager, accountAnalytics, 0);
        paymentViewModelProvider = new FourArgumentFactory(accountApi, accountApplication, sessionManager, accountAnalytics, 1);
        tariffsViewModelProvider = new FourArgumentFactory(accountApi, accountApplication, sessionManager, accountAnalytics, 4);
        Provider<UrlRequest> instructionsUrlRequest = urlRequestProvider;
        instructionsViewModelProvider = new TwoArgumentFactory(accountApi, instructionsUrlRequest, 4);
        helpViewModelProvider = new OneArgumentFactory(accountApi, 1);
        loginCodeViewModelProvider = new FourArgumentFactory(accountApi, accountApplication, sessionManager, accountAnalytics, 2);
        // The 30 matches the 30 entries put below, so keep it in step when a view model is added
        // or removed. LinkedHashMap keeps insertion order, and putting the same class key twice
        // replaces the earlier provider without any error.
        LinkedHashMap map = MapUtils.newLinkedHashMap(30);
        Provider<SeriesViewModel> seriesEntry = seriesRepositoryDataProvider;
        // Each entry is checked before it goes into the map. A field left unassigned above fails
        // here with a NullPointerException carrying the message "provider", so no null is ever
        // stored as a map value.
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
        map.put(PlayerViewModel.class, playerEntry);
        Provider<FilterViewModel> filterEntry = filterViewModelProvider;
        Objects.requireNonNull(filterEntry, "provider");
        map.put(FilterViewModel.class, filterEntry);
        Provider<AllSerialsViewModel> allSerialsEntry = allSerialsViewModelProvider;
        Objects.requireNonNull(allSerialsEntry, "provider");
        map.put(AllSerialsViewModel.class, allSerialsEntry);
        Provider<MainViewModel> mainEntry = mainViewModelProvider;
        Objects.requireNonNull(mainEntry, "provider");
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
        map.put(LoginCodeViewModel.class, loginCodeEntry);
        // The field and the local are set in one expression, and the local keeps the concrete
        // MapProvider type for the factory below. The map holds provider references, not view
        // models, so each lookup goes through the provider registered here.
        MapProvider viewModelMap = (MapProvider) (viewModelMapProvider = new MapProvider<>(map, null));
        Provider viewModelFactory = new OneArgumentFactory(viewModelMap, 0);
        // The factory is wrapped in CheckedProvider, so every injector calling
        // viewModelFactoryProvider.get() receives the same cached ViewModelFactory.
        viewModelFactoryProvider = !(viewModelFactory instanceof CheckedProvider) ? new CheckedProvider<>(viewModelFactory) : viewModelFactory;
        Provider<Api> apkApi = apiProvider;
        // The APK repository is built from apkModule with the api provider and cached, so the
        // fragment injectors share one repository.
        Provider apkRepository = new ModuleDependencyProvider(apkModule, apkApi, 2);
        apkRepositoryProvider = !(apkRepository instanceof CheckedProvider) ? new CheckedProvider<>(apkRepository) : apkRepository;
        Provider<Application> downloaderApplication = applicationProvider;
        Provider updateDownloader = new ModuleDependencyProvider(appModule, downloaderApplication, 1);
        updateDownloaderProvider = !(updateDownloader instanceof CheckedProvider) ? new CheckedProvider<>(updateDownloader) : updateDownloader;
        Provider<AppPreferences> loaderPreferences = settingsStoreProvider;
        // The init data loader reads settingsStoreProvider, the same cached preferences provider
        // the client factory received.
        Provider initDataLoader = new ModuleDependencyProvider(startupModule, loaderPreferences, 3);
        initDataLoaderProvider = !(initDataLoader instanceof CheckedProvider) ? new CheckedProvider<>(initDataLoader) : initDataLoader;
    }
}
