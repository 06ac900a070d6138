/*
 * Builds the app's dependency graph by hand and injects activities and fragments from it. The
 * private constructor creates the shared services as DoubleCheck singletons, a view-model factory
 * over a class-keyed map, one injector-factory provider per activity and one per fragment.
 * App.inject gives the application a DispatchingAndroidInjector over the 48-entry map from
 * injectorFactories. When an activity is injected, its factory builds a subcomponent whose inject
 * fills the activity's fields; host activities also get a dispatcher over a fresh copy of that
 * map, with fragment entries put over it. Every fragment injector reads only the root's providers,
 * so the singleton services are shared by every screen.
 */
package app.di2;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import app.analytics.Analytics;
import app.auth.AuthFragment;
import app.auth.AuthViewModel;
import app.auth.SuccessAuthFragment;
import app.auth2.RecoveryCodeFragment;
import app.auth2.RecoveryFragment;
import app.auth2.ResetCodeViewModel;
import app.auth2.UseCaseProvider;
import app.auth2.ValidateUserViewModel;
import app.bonuses.BonusesViewModel;
import app.browse.WatchFragment;
import app.collection.CollectionFragment;
import app.collection.CollectionsFragment;
import app.collection.CollectionsViewModel;
import app.collection.HomePageViewModel;
import app.di.ServiceProvider;
import app.download.ApkRepository;
import app.download.SubscriptionManager;
import app.download.UpdateDownloader;
import app.filmdetail.DetailViewModel;
import app.films.filter.AllSerialsFragment;
import app.films.filter.AllSerialsViewModel;
import app.films.filter.FilmsFilterViewModel;
import app.films.filter.FilterFragment;
import app.home.HomeFragment;
import app.home.HomeViewModel;
import app.home.ModuleProvider;
import app.home2.SearchFragment;
import app.home2.SearchViewModel;
import app.login.AuthCodeFragment;
import app.login.LoginFragment;
import app.login.LoginViewModel;
import app.login.ResendCodeViewModel;
import app.network.interceptor.MiscFactory;
import app.network.interceptor.NetworkInterceptors;
import app.network.interceptor.ServiceFactory;
import app.payment.PayFromBonusesFragment;
import app.payment.PayFromBonusesViewModel;
import app.payment.PaymentFragment;
import app.payment.PurchaseViewModel;
import app.payment2.BalanceFragment;
import app.payment2.CardPaymentViewModel;
import app.review.ReviewFragment;
import app.review.ReviewViewModel;
import app.serial.SerialFragment;
import app.serial.SeriesViewModel;
import app.tariff.TariffsFragment;
import app.tariff.TariffsViewModel;
import app.ui.support.ApiViewModel;
import app.user.CardsViewModel;
import app.user.FiltersFragment;
import apk.ApkModule;
import auth2.RegistrationFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import innova.films.android.tv.App;
import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.socket.ConnectionStatusRepository_Factory;
import innova.films.android.tv.network.socket.SocketManager;
import innova.films.android.tv.network.socket.StreamSocketImpl;
import okhttp3.OkHttpClient;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import javax.inject.Provider;
import modules.NetworkDependenciesProvider;
import network.init.InitDataLoader;
import paging.TranslationsFragment;
import paging.TranslationsViewModel;
import people.HumanInfoFragment;
import people.HumanInfoViewModel;
import player.PlayerFragment;
import player.PlayerViewModel;
import rating.RatingFragment;
import rating.RatingViewModel;
import remote.ConfigModule;
import review.ReviewsGridFragment;

/**
 * Root of the injection graph. It holds one provider per injectable activity and fragment type,
 * plus the providers of the shared services. Every nested subcomponent keeps a
 * reference to this instance and reads its dependencies from here, so no nested class owns a
 * dependency of its own. The provider fields are public and not final because the nested
 * subcomponents read them straight off this object; the constructor assigns every one of them.
 */
public final class AppComponentImpl {
    /**
     * Set first in the constructor and never changed. The service lambdas capture the constructor
     * parameter, which is this same object, so Analytics, SubscriptionManager, di.ServiceFactory
     * and the view models built by lambdas all receive exactly this Application.
     */
    public final Application application;
    /**
     * These 28 fragment provider fields have the same names as the ones LoginActivitySubcomponent
     * keeps for itself. The host subcomponents copy them into their own fields, so a fragment gets
     * the same injector whichever activity hosts it.
     */
    public Provider<Object> serialProvider;
    /**
     * Each fragment field holds a Provider whose get returns an AndroidInjector.Factory. That
     * factory's create builds a new fragment subcomponent for the fragment it is given. So a
     * fragment gets a new injector object every time it is injected, and no injector outlives the
     * call that uses it.
     */
    public Provider<Object> reviewsGridProvider;
    public Provider<Object> reviewProvider;
    public Provider<Object> ratingProvider;
    public Provider<Object> homeProvider;
    public Provider<Object> allSerialsProvider;
    public Provider<Object> filterProvider;
    public Provider<Object> watchProvider;
    public Provider<Object> playerProvider;
    public Provider<Object> playerSeasonsSeriesProvider;
    public Provider<Object> tariffsProvider;
    public Provider<Object> searchProvider;
    public Provider<Object> collectionsProvider;
    public Provider<Object> translationsProvider;
    public Provider<Object> collectionProvider;
    public Provider<Object> humanInfoProvider;
    public Provider<Object> filmDetailProvider;
    public Provider<Object> paymentProvider;
    public Provider<Object> payFromBonusesProvider;
    /**
     * Under app.auth.AuthFragment in the root map. PlayerActivity, BroadcastPlayerActivity and
     * every other host that writes this key write this same provider, except SerialActivity, which
     * supplies its own injector.
     */
    public Provider<Object> authProvider;
    public Provider<Object> registrationProvider;
    public Provider<Object> loginProvider;
    public Provider<Object> recoveryProvider;
    public Provider<Object> recoveryCodeProvider;
    public Provider<Object> successAuthProvider;
    public Provider<Object> balanceProvider;
    public Provider<Object> filtersProvider;
    /**
     * The root's AuthCodeFragment entry. MainActivity and OneReviewActivity copy this same
     * provider into their maps. LoginActivitySubcomponent and PlayerActivitySubcomponentImpl each
     * replace it with their own factory, and SerialActivityComponent does the same.
     */
    public Provider<Object> authCodeProvider;
    /**
     * injectorFactories copies every activity injector field below into its class-keyed map,
     * for the application and for every host activity.
     */
    public Provider<Object> mainActivityInjector;
    /**
     * Hands out SerialSubcomponentFactory. Its subcomponent is the one host that replaces all 28
     * fragment entries with injectors of its own, so its map keeps none of the root's fragment
     * providers.
     */
    public Provider<Object> serialActivityInjector;
    public Provider<Object> launchActivityInjector;
    public Provider<Object> oneReviewActivityInjector;
    /**
     * Hands out LoginActivityInjectorFactory. The LoginActivitySubcomponent it builds copies 27
     * root fragment providers and creates only the AuthCodeFragment one itself.
     */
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
    /**
     * Hands out PlayerActivityFactory. Its subcomponent writes nine fragment keys, eight of them
     * with root providers and AuthCodeFragment with its own.
     */
    public Provider<Object> playerActivityInjector;
    public Provider<Object> filterActivityInjector;
    public Provider<Object> sortActivityInjector;
    public Provider<Object> limitationActivityInjector;
    public Provider<Object> balanceActivityInjector;
    public Provider<Object> cardsActivityInjector;
    /**
     * A DoubleCheck provider. The first get builds the Api through ServiceFactory over
     * retrofitProvider, and every later get returns that same instance. Activities, fragments and
     * most view-model entries therefore share one Api per component.
     */
    public Provider<Api> apiProvider;
    /**
     * Cached the same way. LoginActivity's socketManager field and the view-model entries that
     * take streamSocketProvider all receive this one StreamSocketImpl.
     */
    public Provider<StreamSocketImpl> streamSocketProvider;
    /**
     * Despite the field name, this provides the ViewModelFactory. Every fragment below receives
     * it in its factory field.
     */
    public Provider<viewmodel.ViewModelFactory> appStateProvider;
    /**
     * Within this component, only LaunchActivity reads this provider, as its firebaseConfigHelper
     * field. The loader is built through ConfigModule from remoteConfigProvider, the same cached
     * object the HTTP client is given.
     */
    public Provider<InitDataLoader> initDataLoaderProvider;
    /**
     * A cached repository, built through ApkModule from apiProvider. Activities and most fragments
     * receive it as checkUpdateHelper; SearchFragment receives it as updateHelper.
     */
    public Provider<ApkRepository> apkRepositoryProvider;
    /**
     * A cached downloader, built by ServiceFactory from networkModule and the application. Every
     * activity that has a downloadController field receives this same instance from it.
     */
    public Provider<UpdateDownloader> updateDownloaderProvider;
    /**
     * Cached. Its lambda reads the apiProvider field only when it first runs, so it picks up the
     * Api singleton whatever the order of assignment in the constructor.
     */
    public Provider<SubscriptionManager> subscriptionManagerProvider;
    /**
     * Holds di.ServiceFactory, not the imported app.network.interceptor.ServiceFactory used for
     * apiProvider. RulesActivity gets it as redirector, and several auth and account view-model
     * entries take it as well.
     */
    public Provider<di.ServiceFactory> serviceFactoryProvider;
    /**
     * One Analytics per component. It fills amplitudeStats on activities and appDependency on
     * LoginFragment, so every screen reports through the same instance.
     */
    public Provider<Analytics> analyticsProvider;
    /**
     * The fragment injector providers under the names the SerialActivity rendering gave them, and
     * its name for the download controller's provider. Nothing assigns or reads them: the fields
     * above are the ones the hosts and injectors use.
     */
    public Provider<Object> accountProvider;
    public Provider<Object> providerD;
    public Provider<Object> detailHostInjector;
    public Provider<Object> factoryF;
    public Provider<Object> factoryG;
    public Provider<Object> cardsActivityInjector2;
    public Provider<Object> factoryI;
    public Provider<Object> factoryJ;
    public Provider<Object> factoryK;
    public Provider<Object> downloadProvider;
    public Provider<Object> apkHostInjector;
    public Provider<Object> factoryN;
    public Provider<Object> factoryO;
    public Provider<Object> cacheProvider;
    public Provider<Object> factoryQ;
    public Provider<Object> factoryR;
    public Provider<Object> factoryS;
    public Provider<Object> providerT;
    public Provider<Object> providerU;
    public Provider<Object> providerV;
    public Provider<Object> detailListInjector;
    public Provider<Object> castProvider;
    public Provider<Object> episodeHostInjector;
    public Provider<Object> factoryZ;
    public Provider<Object> castHostInjector;
    public Provider<Object> factoryAb;
    public Provider<Object> commonTargetProvider;
    public Provider<UpdateDownloader> dispatcherProvider;

    /**
     * The locals below are raw Provider types, so the DoubleCheck calls and the factory
     * constructors they are passed to raise unchecked and rawtypes warnings. The suppression
     * covers those for the whole constructor.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private AppComponentImpl(Application application) {
        // Assigned before the services are built. Everything later in the constructor uses the
        // parameter directly, so the field matters only to code that reads it from outside.
        this.application = application;
        // One NetworkInterceptors object is passed to every factory that takes a network module.
        // The client, retrofit, Api, downloader and stream-socket providers therefore all draw on
        // the same module instance.
        NetworkInterceptors networkModule = new NetworkInterceptors();
        // Not cached, and needs no caching: it returns the same Application on every call.
        Provider<Application> applicationProvider = () -> application;
        // DoubleCheck memoizes. The wrapped MiscFactory's get runs on the first call only, and
        // every later call returns the stored result. clientProvider and initDataLoaderProvider
        // both take this provider, so they receive one shared value.
        Provider remoteConfigProvider = DoubleCheck.provider(new MiscFactory(networkModule, 0));
        // Cached like the others. Within this file, only the CardPaymentViewModel and
        // PurchaseViewModel entries take it; the other app.ui.support.ServiceFactory entries take
        // analyticsProvider in the same argument position.
        Provider urlRequestProvider = DoubleCheck.provider(new MiscFactory(networkModule, 2));
        // The client is built from the application and remoteConfigProvider. socketManagerProvider
        // later casts its result to OkHttpClient, so this provider has to yield an OkHttpClient or
        // that cast throws ClassCastException.
        Provider clientProvider = DoubleCheck.provider(
                new NetworkDependenciesProvider(networkModule, applicationProvider, remoteConfigProvider, 0));
        // Takes clientProvider itself, not a client, so whatever retrofit is built there shares
        // the client cached above. The inner MiscFactory with argument 1 is passed straight in,
        // without its own DoubleCheck.
        Provider retrofitProvider = DoubleCheck.provider(
                new NetworkDependenciesProvider(networkModule, new MiscFactory(networkModule, 1), clientProvider, 1));
        // A factory constructor captures the provider object it is given at that moment.
        // apiProvider is assigned here, before the statements that pass it as an argument; passing
        // it to a factory before this assignment would hand that factory null.
        apiProvider = DoubleCheck.provider(new ServiceFactory(networkModule, retrofitProvider, 0));
        // Depends only on networkModule and applicationProvider, both set above. No later
        // statement passes this field to a factory constructor.
        updateDownloaderProvider = DoubleCheck.provider(new ServiceFactory(networkModule, applicationProvider, 1));
        // Receives apiProvider as an argument, which is why the Api assignment must come earlier
        // in the constructor. A new ApkModule is created for this provider alone.
        apkRepositoryProvider = DoubleCheck.provider(new ServiceFactory(new ApkModule(), apiProvider, 2));
        // A new ConfigModule is made for this provider alone. The loader shares
        // remoteConfigProvider with clientProvider, and DoubleCheck on both sides means each is
        // built at most once.
        initDataLoaderProvider = DoubleCheck.provider(new ServiceFactory(new ConfigModule(), remoteConfigProvider, 3));
        // The single StreamSocketImpl of this component. It is built on first get, not here, since
        // DoubleCheck defers the wrapped factory until then.
        streamSocketProvider = DoubleCheck.provider(new ServiceFactory(networkModule, applicationProvider, 4));
        // The lambda runs once, on the first get, and DoubleCheck returns the stored Analytics
        // after that.
        analyticsProvider = DoubleCheck.provider(() -> new Analytics(application));
        // apiProvider.get() runs inside the lambda at first use, so this line would work even
        // above the Api assignment. The factories above differ because they take the provider
        // object at construction, not at get time.
        subscriptionManagerProvider = DoubleCheck.provider(() -> new SubscriptionManager(apiProvider.get(), application));
        // Written as di.ServiceFactory to keep it apart from the imported network ServiceFactory.
        // Like the line above, its lambda reads apiProvider only when first called.
        serviceFactoryProvider = DoubleCheck.provider(() -> new di.ServiceFactory(apiProvider.get(), application));

        // One entry per view model class; each value builds a new view model on every get().
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
        viewModels.put(ApiViewModel.class, new app.ui.support.ServiceFactory(apiProvider, analyticsProvider, 0));
        viewModels.put(BonusesViewModel.class, new app.ui.support.ServiceFactory(apiProvider, analyticsProvider, 1));
        viewModels.put(FilmsFilterViewModel.class, new app.ui.support.ServiceFactory(apiProvider, analyticsProvider, 2));
        viewModels.put(AllSerialsViewModel.class, new app.ui.support.ServiceFactory(apiProvider, analyticsProvider, 3));
        // CardPaymentViewModel takes urlRequestProvider in the second position where most other
        // app.ui.support.ServiceFactory entries take analyticsProvider. PurchaseViewModel further
        // down does the same.
        viewModels.put(CardPaymentViewModel.class, new app.ui.support.ServiceFactory(apiProvider, urlRequestProvider, 4));
        viewModels.put(HomePageViewModel.class, new app.ui.support.ServiceFactory(apiProvider, analyticsProvider, 5));
        viewModels.put(CollectionsViewModel.class, new app.ui.support.ServiceFactory(apiProvider, analyticsProvider, 6));
        viewModels.put(SearchViewModel.class, new app.ui.support.ServiceFactory(apiProvider, analyticsProvider, 8));
        viewModels.put(PurchaseViewModel.class, new app.ui.support.ServiceFactory(apiProvider, urlRequestProvider, 9));
        viewModels.put(HumanInfoViewModel.class, new app.ui.support.ServiceFactory(apiProvider, analyticsProvider, 10));
        viewModels.put(RatingViewModel.class, new app.ui.support.ServiceFactory(apiProvider, analyticsProvider, 11));
        // This key is app.home.HomeViewModel. app.browse.HomeViewModel is a separate key further
        // down with its own lambda and six dependencies, so the two never collide.
        viewModels.put(HomeViewModel.class, new ModuleProvider(apiProvider, subscriptionManagerProvider, streamSocketProvider, analyticsProvider, 0));
        viewModels.put(AuthViewModel.class, new ModuleProvider(apiProvider, applicationProvider, serviceFactoryProvider, analyticsProvider, 1));
        viewModels.put(ResendCodeViewModel.class, new ModuleProvider(apiProvider, applicationProvider, serviceFactoryProvider, analyticsProvider, 2));
        viewModels.put(LoginViewModel.class, new ModuleProvider(apiProvider, applicationProvider, serviceFactoryProvider, analyticsProvider, 3));
        // auth2.LoginViewModel is a different class from app.login.LoginViewModel in the entry
        // above, so both keys coexist. This one is built by a lambda that calls the constructor
        // directly and reads each dependency at get time.
        viewModels.put(auth2.LoginViewModel.class, () -> new auth2.LoginViewModel(apiProvider.get(), application, serviceFactoryProvider.get(), analyticsProvider.get()));
        viewModels.put(PlayerViewModel.class, new ModuleProvider(streamSocketProvider, apiProvider, applicationProvider, analyticsProvider, 5));
        viewModels.put(DetailViewModel.class, new ModuleProvider(apiProvider, streamSocketProvider, subscriptionManagerProvider, analyticsProvider, 6));
        // Takes the same four services as DetailViewModel, in the same order: api, stream socket,
        // subscription manager, analytics. Here a lambda calls the constructor directly, so each
        // get builds a new SerialViewModel.
        viewModels.put(serial.SerialViewModel.class, () -> new serial.SerialViewModel(apiProvider.get(), streamSocketProvider.get(),
                subscriptionManagerProvider.get(), analyticsProvider.get()));
        // ServiceProvider entries take only apiProvider and an int. The same ServiceProvider class
        // is also used with 0 to build appStateProvider below, from a provider of this map.
        viewModels.put(CardsViewModel.class, new ServiceProvider(apiProvider, 1));
        viewModels.put(ReviewViewModel.class, new ServiceProvider(apiProvider, 3));
        viewModels.put(review.ReviewsViewModel.class, new ServiceProvider(apiProvider, 2));
        viewModels.put(PayFromBonusesViewModel.class, new ServiceProvider(apiProvider, 4));
        viewModels.put(TariffsViewModel.class, new ServiceProvider(apiProvider, 5));
        // ResetCodeViewModel and ValidateUserViewModel get the same three providers: api,
        // serviceFactory and analytics. The two UseCaseProvider entries after them swap in other
        // services.
        viewModels.put(ResetCodeViewModel.class, new UseCaseProvider(apiProvider, serviceFactoryProvider, analyticsProvider, 0));
        viewModels.put(ValidateUserViewModel.class, new UseCaseProvider(apiProvider, serviceFactoryProvider, analyticsProvider, 1));
        viewModels.put(SeriesViewModel.class, new UseCaseProvider(apiProvider, streamSocketProvider, subscriptionManagerProvider, 2));
        viewModels.put(TranslationsViewModel.class, new UseCaseProvider(apiProvider, subscriptionManagerProvider, analyticsProvider, 3));
        // Reads all five dependencies at get time. Each is a cached singleton except the
        // application, which is the constructor's parameter.
        viewModels.put(app.ui.support.AccountViewModel.class, () -> new app.ui.support.AccountViewModel(apiProvider.get(), application,
                serviceFactoryProvider.get(), subscriptionManagerProvider.get(), analyticsProvider.get()));
        // A local, reachable only through the app.browse.HomeViewModel entry. DoubleCheck makes
        // every such view model share one SocketManager, built on the cached client. The lambda
        // calls ConnectionStatusRepository_Factory.newInstance once, so that SocketManager gets a
        // single repository.
        Provider<SocketManager> socketManagerProvider = DoubleCheck.provider(() -> new SocketManager(
                (OkHttpClient) clientProvider.get(), application, ConnectionStatusRepository_Factory.newInstance()));
        // The one entry that takes both socketManagerProvider and streamSocketProvider. Its key is
        // app.browse.HomeViewModel, distinct from app.home.HomeViewModel above.
        viewModels.put(app.browse.HomeViewModel.class, () -> new app.browse.HomeViewModel(apiProvider.get(), application,
                subscriptionManagerProvider.get(), socketManagerProvider.get(), streamSocketProvider.get(), analyticsProvider.get()));
        // A constructor reference. PlayerSeasonsViewModel takes no dependencies, and each get
        // creates a new instance.
        viewModels.put(viewmodel.PlayerSeasonsViewModel.class, viewmodel.PlayerSeasonsViewModel::new);
        // The lambda returns the same viewModels object on every call, so the factory sees every
        // entry put above. appStateProvider itself is not wrapped in DoubleCheck here, unlike the
        // service providers.
        appStateProvider = new ServiceProvider(() -> viewModels, 0);

        // Each activity entry is a Provider whose get returns a new factory holding this
        // component; the factory's create then builds a new subcomponent for each activity
        // instance. Passing this from inside the constructor works because none of these lambdas
        // runs until the constructor has returned.
        mainActivityInjector = () -> new MainActivityInjectorFactory(this);
        // By the time any of these factories runs, the fragment fields assigned below are already
        // set. The subcomponents that copy them in their constructors therefore never see null.
        serialActivityInjector = () -> new SerialSubcomponentFactory(this);
        launchActivityInjector = () -> new LaunchActivityInjectorFactory(this);
        oneReviewActivityInjector = () -> new OneReviewInjectorFactory(this);
        loginActivityInjector = () -> new LoginActivityInjectorFactory(this);
        noTariffActivityInjector = () -> new NoTariffActivityInjectorFactory(this);
        // ProfileActivitySubcomponentImpl sets three service fields and installs no dispatcher on
        // the activity. Fragment entries written by a host never include ProfileActivity's.
        profileActivityInjector = () -> new ProfileActivityInjectorFactory(this);
        updateNeededActivityInjector = () -> new UpdateNeededActivityInjectorFactory(this);
        broadcastPlayerActivityInjector = () -> new BroadcastPlayerActivityInjectorFactory(this);
        profilePlayerSettingsActivityInjector = () -> new ProfilePlayerSettingsActivityFactory(this);
        tariffsActivityInjector = () -> new TariffsActivityFactory(this);
        referralProgramActivityInjector = () -> new ReferralProgramActivityFactory(this);
        rulesActivityInjector = () -> new RulesActivityFactory(this);
        apkInstructionsActivityInjector = () -> new ApkInstructionsActivitySubcomponentFactory(this);
        playerActivityInjector = () -> new PlayerActivityFactory(this);
        filterActivityInjector = () -> new FilterActivityInjectorFactory(this);
        sortActivityInjector = () -> new SortActivityInjectorFactory(this);
        limitationActivityInjector = () -> new LimitationActivityInjectorFactory(this);
        balanceActivityInjector = () -> new BalanceActivityInjectorFactory(this);
        cardsActivityInjector = () -> new CardsActivityInjectorFactory(this);

        // Fragment injector factories: each builds the fragment's injector over this component.
        serialProvider = () -> (AndroidInjector.Factory<serial.SerialFragment>) fragment -> new SerialFragmentSubcomponent(this, fragment);
        reviewsGridProvider = () -> (AndroidInjector.Factory<review.ReviewsGridFragment>) fragment -> new ReviewsGridFragmentSubcomponent(this, fragment);
        reviewProvider = () -> (AndroidInjector.Factory<app.review.ReviewFragment>) fragment -> new ReviewFragmentSubcomponent(this, fragment);
        ratingProvider = () -> (AndroidInjector.Factory<rating.RatingFragment>) fragment -> new RatingFragmentSubcomponent(this, fragment);
        homeProvider = () -> (AndroidInjector.Factory<app.home.HomeFragment>) fragment -> new HomeFragmentSubcomponent(this, fragment);
        allSerialsProvider = () -> (AndroidInjector.Factory<app.films.filter.AllSerialsFragment>) fragment -> new AllSerialsFragmentSubcomponent(this, fragment);
        filterProvider = () -> (AndroidInjector.Factory<app.films.filter.FilterFragment>) fragment -> new FilterFragmentSubcomponent(this, fragment);
        watchProvider = () -> (AndroidInjector.Factory<app.browse.WatchFragment>) fragment -> new WatchFragmentSubcomponent(this, fragment);
        playerProvider = () -> (AndroidInjector.Factory<player.PlayerFragment>) fragment -> new PlayerFragmentSubcomponent(this, fragment);
        playerSeasonsSeriesProvider = () -> (AndroidInjector.Factory<PlayerSeasonsSeriesFragment>) fragment -> new PlayerSeasonsSeriesFragmentSubcomponent(this, fragment);
        tariffsProvider = () -> (AndroidInjector.Factory<app.tariff.TariffsFragment>) fragment -> new TariffsFragmentSubcomponent(this, fragment);
        searchProvider = () -> (AndroidInjector.Factory<app.home2.SearchFragment>) fragment -> new SearchFragmentSubcomponent(this, fragment);
        collectionsProvider = () -> (AndroidInjector.Factory<app.collection.CollectionsFragment>) fragment -> new CollectionsFragmentSubcomponent(this, fragment);
        translationsProvider = () -> (AndroidInjector.Factory<paging.TranslationsFragment>) fragment -> new TranslationsFragmentSubcomponent(this, fragment);
        collectionProvider = () -> (AndroidInjector.Factory<app.collection.CollectionFragment>) fragment -> new CollectionFragmentSubcomponent(this, fragment);
        humanInfoProvider = () -> (AndroidInjector.Factory<people.HumanInfoFragment>) fragment -> new HumanInfoFragmentSubcomponent(this, fragment);
        filmDetailProvider = () -> (AndroidInjector.Factory<app.serial.SerialFragment>) fragment -> new FilmDetailSerialFragmentSubcomponent(this, fragment);
        paymentProvider = () -> (AndroidInjector.Factory<app.payment.PaymentFragment>) fragment -> new PaymentFragmentSubcomponent(this, fragment);
        payFromBonusesProvider = () -> (AndroidInjector.Factory<app.payment.PayFromBonusesFragment>) fragment -> new PayFromBonusesFragmentSubcomponent(this, fragment);
        authProvider = () -> (AndroidInjector.Factory<app.auth.AuthFragment>) fragment -> new AuthFragmentSubcomponent(this, fragment);
        registrationProvider = () -> (AndroidInjector.Factory<auth2.RegistrationFragment>) fragment -> new RegistrationFragmentSubcomponent(this, fragment);
        loginProvider = () -> (AndroidInjector.Factory<app.login.LoginFragment>) fragment -> new LoginFragmentSubcomponent(this, fragment);
        recoveryProvider = () -> (AndroidInjector.Factory<app.auth2.RecoveryFragment>) fragment -> new RecoveryFragmentSubcomponent(this, fragment);
        recoveryCodeProvider = () -> (AndroidInjector.Factory<app.auth2.RecoveryCodeFragment>) fragment -> new RecoveryCodeFragmentSubcomponent(this, fragment);
        successAuthProvider = () -> (AndroidInjector.Factory<app.auth.SuccessAuthFragment>) fragment -> new SuccessAuthFragmentSubcomponent(this, fragment);
        balanceProvider = () -> (AndroidInjector.Factory<app.payment2.BalanceFragment>) fragment -> new BalanceFragmentSubcomponent(this, fragment);
        filtersProvider = () -> (AndroidInjector.Factory<app.user.FiltersFragment>) fragment -> new FiltersFragmentSubcomponent(this, fragment);
        // Assigned last. MainActivity and OneReviewActivity copy this provider.
        // LoginActivitySubcomponent and PlayerActivitySubcomponentImpl build their own
        // AuthCodeFragment factories instead of copying it.
        authCodeProvider = () -> (AndroidInjector.Factory<app.login.AuthCodeFragment>) fragment -> new AuthCodeFragmentSubcomponent(this, fragment);
    }

    /**
     * Returns a new, empty Builder each time. Nothing is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Set only through application, which rejects null. build passes whatever this holds to
         * the constructor.
         */
        private Application application;

        public Builder application(Application application) {
            // Objects.requireNonNull throws NullPointerException at once for a null Application,
            // and returns the builder for chaining otherwise.
            this.application = Objects.requireNonNull(application);
            return this;
        }

        /**
         * Each call constructs a new component. Calling build twice yields two graphs whose
         * DoubleCheck providers are separate, so they share no singleton.
         */
        public AppComponentImpl build() {
            return new AppComponentImpl(application);
        }
    }

    /**
     * The application's class-keyed injector factories: the 20 activities and the 28 fragments.
     * A new map on every call, so a host activity can put its own fragment entries over it.
     * Keys must be the exact classes: DispatchingAndroidInjector looks up the concrete class of the
     * instance, so a subclass or an unlisted class is not matched, and inject on it fails.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map injectorFactories() {
        // Capacity 48 becomes a 64-slot table with a resize threshold of 0.75 × 64 = 48. The 48
        // entries below therefore fit without resizing. A host's later puts hit keys already
        // present, so they replace values and the map never grows.
        Map injectorFactories = new HashMap(48);
        // The 20 activity entries go in first. Order has no effect on lookup, which goes by key,
        // but each key must appear only once for its provider to be the one kept.
        injectorFactories.put(MainActivity.class, mainActivityInjector);
        injectorFactories.put(SerialActivity.class, serialActivityInjector);
        injectorFactories.put(LaunchActivity.class, launchActivityInjector);
        injectorFactories.put(OneReviewActivity.class, oneReviewActivityInjector);
        injectorFactories.put(LoginActivity.class, loginActivityInjector);
        injectorFactories.put(NoTariffActivity.class, noTariffActivityInjector);
        injectorFactories.put(ProfileActivity.class, profileActivityInjector);
        injectorFactories.put(UpdateNeededActivity.class, updateNeededActivityInjector);
        injectorFactories.put(BroadcastPlayerActivity.class, broadcastPlayerActivityInjector);
        injectorFactories.put(ProfilePlayerSettingsActivity.class, profilePlayerSettingsActivityInjector);
        injectorFactories.put(TariffsActivity.class, tariffsActivityInjector);
        injectorFactories.put(ReferralProgramActivity.class, referralProgramActivityInjector);
        injectorFactories.put(RulesActivity.class, rulesActivityInjector);
        injectorFactories.put(ApkInstructionsActivity.class, apkInstructionsActivityInjector);
        injectorFactories.put(PlayerActivity.class, playerActivityInjector);
        injectorFactories.put(FilterActivity.class, filterActivityInjector);
        injectorFactories.put(SortActivity.class, sortActivityInjector);
        injectorFactories.put(LimitationActivity.class, limitationActivityInjector);
        injectorFactories.put(BalanceActivity.class, balanceActivityInjector);
        injectorFactories.put(CardsActivity.class, cardsActivityInjector);
        // The 28 fragment entries follow. Each host subcomponent starts from this map and puts its
        // own providers over some or all of these keys; the activity keys are never overwritten.
        injectorFactories.put(serial.SerialFragment.class, serialProvider);
        injectorFactories.put(review.ReviewsGridFragment.class, reviewsGridProvider);
        injectorFactories.put(app.review.ReviewFragment.class, reviewProvider);
        injectorFactories.put(rating.RatingFragment.class, ratingProvider);
        injectorFactories.put(app.home.HomeFragment.class, homeProvider);
        injectorFactories.put(app.films.filter.AllSerialsFragment.class, allSerialsProvider);
        injectorFactories.put(app.films.filter.FilterFragment.class, filterProvider);
        injectorFactories.put(app.browse.WatchFragment.class, watchProvider);
        injectorFactories.put(player.PlayerFragment.class, playerProvider);
        injectorFactories.put(PlayerSeasonsSeriesFragment.class, playerSeasonsSeriesProvider);
        injectorFactories.put(app.tariff.TariffsFragment.class, tariffsProvider);
        injectorFactories.put(app.home2.SearchFragment.class, searchProvider);
        injectorFactories.put(app.collection.CollectionsFragment.class, collectionsProvider);
        injectorFactories.put(paging.TranslationsFragment.class, translationsProvider);
        injectorFactories.put(app.collection.CollectionFragment.class, collectionProvider);
        injectorFactories.put(people.HumanInfoFragment.class, humanInfoProvider);
        // app.serial.SerialFragment and serial.SerialFragment share a simple name but are distinct
        // keys with distinct providers.
        injectorFactories.put(app.serial.SerialFragment.class, filmDetailProvider);
        injectorFactories.put(app.payment.PaymentFragment.class, paymentProvider);
        injectorFactories.put(app.payment.PayFromBonusesFragment.class, payFromBonusesProvider);
        injectorFactories.put(app.auth.AuthFragment.class, authProvider);
        injectorFactories.put(auth2.RegistrationFragment.class, registrationProvider);
        injectorFactories.put(app.login.LoginFragment.class, loginProvider);
        injectorFactories.put(app.auth2.RecoveryFragment.class, recoveryProvider);
        injectorFactories.put(app.auth2.RecoveryCodeFragment.class, recoveryCodeProvider);
        injectorFactories.put(app.auth.SuccessAuthFragment.class, successAuthProvider);
        injectorFactories.put(app.payment2.BalanceFragment.class, balanceProvider);
        injectorFactories.put(app.user.FiltersFragment.class, filtersProvider);
        injectorFactories.put(app.login.AuthCodeFragment.class, authCodeProvider);
        // A new HashMap per call. A host that puts entries into it changes only this copy, never
        // the component's fields or another host's map.
        return injectorFactories;
    }

    /**
     * Gives the application the injector that every activity's injection goes through, keyed by
     * the activity's exact class; fragments of activities that hold no injector of their own are
     * found here too.
     */
    @SuppressWarnings("unchecked")
    public void inject(App app) {
        // Each call builds a new map and a new dispatcher, replacing the App's previous one. The
        // providers inside are the same objects, so the cached singletons are unaffected.
        app.dispatchingAndroidInjector =
                DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.emptyMap());
    }

    /**
     * Builds MainActivitySubcomponent for MainActivity.
     */
    public static final class MainActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponentImpl component;

        public MainActivityInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        /**
         * The raw Factory interface hands create an Object. Each activity factory below narrows it
         * with a cast and then a null check.
         */
        @Override
        public AndroidInjector create(Object instance) {
            // Casting null succeeds, so the requireNonNull on the next line is what rejects a null
            // activity, with NullPointerException. Any other type fails at this cast with
            // ClassCastException, which the dagger.android dispatcher reports as a bad binding.
            MainActivity activity = (MainActivity) instance;
            Objects.requireNonNull(activity);
            // A new subcomponent per create call. Each MainActivity instance therefore gets its
            // own map and its own dispatcher.
            return new MainActivitySubcomponent(component, activity);
        }
    }

    /**
     * Builds LaunchActivitySubcomponentImpl. The objectFactory field holds the root component and
     * is passed on unchanged.
     */
    public static final class LaunchActivityInjectorFactory implements AndroidInjector.Factory {

        public final AppComponentImpl objectFactory;

        public LaunchActivityInjectorFactory(AppComponentImpl objectFactory) {
            this.objectFactory = objectFactory;
        }

        @Override
        public AndroidInjector create(Object instance) {
            LaunchActivity arg = (LaunchActivity) instance;
            Objects.requireNonNull(arg);
            return new LaunchActivitySubcomponentImpl(objectFactory, arg);
        }
    }

    /**
     * Injector for LaunchActivity: its four fields come from root providers.
     */
    public static final class LaunchActivitySubcomponentImpl implements AndroidInjector<LaunchActivity> {
        public final AppComponentImpl component;

        /**
         * The activity argument is not stored. The dispatcher hands the same activity to inject
         * right after create.
         */
        public LaunchActivitySubcomponentImpl(AppComponentImpl component, LaunchActivity activity) {
            this.component = component;
        }

        /**
         * The subcomponent implements AndroidInjector<LaunchActivity>, so a raw call reaches this
         * typed method through a bridge method that casts. An object of another type throws
         * ClassCastException before any field is set.
         */
        @Override
        public void inject(LaunchActivity activity) {
            // All four values come from DoubleCheck providers. Every LaunchActivity therefore
            // receives the same Api, InitDataLoader, ApkRepository and Analytics instances as the
            // other screens of this component.
            activity.api = component.apiProvider.get();
            activity.firebaseConfigHelper = component.initDataLoaderProvider.get();
            activity.checkUpdateHelper = component.apkRepositoryProvider.get();
            activity.amplitudeStats = component.analyticsProvider.get();
        }
    }

    /**
     * This factory has no parent component. It builds the OneReviewActivitySubcomponentImpl, whose
     * map carries the fragments OneReviewActivity hosts.
     */
    public static final class OneReviewInjectorFactory implements AndroidInjector.Factory {

        public final AppComponentImpl objectFactory;

        public OneReviewInjectorFactory(AppComponentImpl objectFactory) {
            this.objectFactory = objectFactory;
        }

        @Override
        public AndroidInjector create(Object instance) {
            OneReviewActivity arg = (OneReviewActivity) instance;
            Objects.requireNonNull(arg);
            // OneReviewActivitySubcomponentImpl copies seven root fragment providers in its
            // constructor. Those fields are set once the root constructor has returned, which is
            // before any factory can run.
            return new OneReviewActivitySubcomponentImpl(objectFactory, arg);
        }
    }

    /**
     * This builds SerialActivityComponent for SerialActivity.
     */
    public static final class SerialSubcomponentFactory implements AndroidInjector.Factory {
        public final AppComponentImpl component;

        public SerialSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SerialActivity activity = (SerialActivity) instance;
            Objects.requireNonNull(activity);
            // The subcomponent's constructor builds 28 new fragment factory lambdas. This happens
            // once per SerialActivity instance that is injected.
            return new SerialActivityComponent(this.component, activity);
        }
    }

    /**
     * Factory for LoginActivity injectors.
     */
    public static final class LoginActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponentImpl component;

        public LoginActivityInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            LoginActivity activity = (LoginActivity) instance;
            Objects.requireNonNull(activity);
            // LoginActivitySubcomponent builds its own AuthCodeFragment factory, tied to the new
            // subcomponent. All its other fragment providers are the root's.
            return new LoginActivitySubcomponent(component, activity);
        }
    }

    /**
     * Same cast-then-null-check pattern as the other activity factories. The subcomponent built
     * here sets api and checkSubscriptionWrapper and installs no dispatcher.
     */
    public static final class NoTariffActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponentImpl component;

        public NoTariffActivityInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            NoTariffActivity activity = (NoTariffActivity) instance;
            Objects.requireNonNull(activity);
            return new NoTariffActivitySubcomponentImpl(component, activity);
        }
    }

    /**
     * The ProfileActivitySubcomponentImpl built here sets factory, downloadController and
     * checkUpdateHelper on the activity.
     */
    public static final class ProfileActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponentImpl component;

        public ProfileActivityInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ProfileActivity activity = (ProfileActivity) instance;
            Objects.requireNonNull(activity);
            return new ProfileActivitySubcomponentImpl(component, activity);
        }
    }

    /**
     * The UpdateNeededActivitySubcomponentImpl built here sets downloadController and api, both
     * cached singletons.
     */
    public static final class UpdateNeededActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponentImpl component;

        public UpdateNeededActivityInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            UpdateNeededActivity activity = (UpdateNeededActivity) instance;
            Objects.requireNonNull(activity);
            return new UpdateNeededActivitySubcomponentImpl(component, activity);
        }
    }

    /**
     * Factory for BroadcastPlayerActivity injectors.
     */
    public static final class BroadcastPlayerActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponentImpl component;

        public BroadcastPlayerActivityInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            BroadcastPlayerActivity activity = (BroadcastPlayerActivity) instance;
            Objects.requireNonNull(activity);
            // BroadcastPlayerActivitySubcomponentImpl copies six root fragment providers in its
            // constructor and builds no factory of its own.
            return new BroadcastPlayerActivitySubcomponentImpl(component, activity);
        }
    }

    /**
     * The activity type is ProfilePlayerSettingsActivity, and the injector built for it is
     * ProfilePlayerSettingsActivitySubcomponentImpl.
     */
    public static final class ProfilePlayerSettingsActivityFactory implements AndroidInjector.Factory {
        public final AppComponentImpl component;

        public ProfilePlayerSettingsActivityFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ProfilePlayerSettingsActivity profilePlayerSettingsActivity = (ProfilePlayerSettingsActivity) instance;
            Objects.requireNonNull(profilePlayerSettingsActivity);
            return new ProfilePlayerSettingsActivitySubcomponentImpl(component, profilePlayerSettingsActivity);
        }
    }

    public static final class TariffsActivityFactory implements AndroidInjector.Factory {
        public final AppComponentImpl component;

        public TariffsActivityFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TariffsActivity tariffsActivity = (TariffsActivity) instance;
            Objects.requireNonNull(tariffsActivity);
            return new TariffsActivitySubcomponentImpl(component, tariffsActivity);
        }
    }

    public static final class ReferralProgramActivityFactory implements AndroidInjector.Factory {
        public final AppComponentImpl component;

        public ReferralProgramActivityFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ReferralProgramActivity referralProgramActivity = (ReferralProgramActivity) instance;
            Objects.requireNonNull(referralProgramActivity);
            return new ReferralProgramActivitySubcomponentImpl(component, referralProgramActivity);
        }
    }

    public static final class RulesActivityFactory implements AndroidInjector.Factory {
        public final AppComponentImpl component;

        public RulesActivityFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RulesActivity rulesActivity = (RulesActivity) instance;
            Objects.requireNonNull(rulesActivity);
            return new RulesActivitySubcomponentImpl(component, rulesActivity);
        }
    }

    /**
     * Activity-level factory. Its result is the PlayerActivitySubcomponentImpl itself.
     */
    public static final class PlayerActivityFactory implements AndroidInjector.Factory {
        public final AppComponentImpl component;

        public PlayerActivityFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PlayerActivity playerActivity = (PlayerActivity) instance;
            Objects.requireNonNull(playerActivity);
            // PlayerActivitySubcomponentImpl copies eight root fragment providers and builds its
            // own factory for AuthCodeFragment.
            return new PlayerActivitySubcomponentImpl(component, playerActivity);
        }
    }

    public static final class FilterActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponentImpl component;

        public FilterActivityInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            FilterActivity activity = (FilterActivity) instance;
            Objects.requireNonNull(activity);
            return new FilterActivitySubcomponentImpl(component, activity);
        }
    }

    public static final class SortActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponentImpl component;

        public SortActivityInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SortActivity activity = (SortActivity) instance;
            Objects.requireNonNull(activity);
            return new SortActivitySubcomponentImpl(component, activity);
        }
    }

    /**
     * The created injector depends only on the component and the activity.
     */
    public static final class LimitationActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponentImpl component;

        public LimitationActivityInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            LimitationActivity activity = (LimitationActivity) instance;
            Objects.requireNonNull(activity);
            // The component is passed on, but LimitationActivitySubcomponentImpl's constructor
            // does not keep it.
            return new LimitationActivitySubcomponentImpl(component, activity);
        }
    }

    /**
     * Checks the type and rejects null before building a CardsActivitySubcomponentImpl from the
     * component alone.
     */
    public static final class CardsActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponentImpl component;

        public CardsActivityInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CardsActivity activity = (CardsActivity) instance;
            Objects.requireNonNull(activity);
            return new CardsActivitySubcomponentImpl(component, activity);
        }
    }

    /**
     * Registered under BalanceActivity in injectorFactories. The subcomponent it builds keeps no
     * reference to the component.
     */
    public static final class BalanceActivityInjectorFactory implements AndroidInjector.Factory {
        public final AppComponentImpl component;

        public BalanceActivityInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            BalanceActivity activity = (BalanceActivity) instance;
            Objects.requireNonNull(activity);
            return new BalanceActivitySubcomponentImpl(component, activity);
        }
    }

    /**
     * Sets api and checkSubscriptionWrapper on the activity.
     */
    public static final class NoTariffActivitySubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public NoTariffActivitySubcomponentImpl(AppComponentImpl appComponentImpl, NoTariffActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            NoTariffActivity activity = (NoTariffActivity) instance;
            // api and checkSubscriptionWrapper are cached singletons. NoTariffActivity therefore
            // shares them with MainActivity, which takes both from the same providers.
            activity.api = appComponentImpl.apiProvider.get();
            Analytics analytics = appComponentImpl.analyticsProvider.get();
            activity.checkSubscriptionWrapper = appComponentImpl.subscriptionManagerProvider.get();
        }
    }

    /**
     * Sets three dependencies, all from application-level providers. factory carries no @Inject
     * in the activity but is read as lateinit, so it is filled here too.
     */
    public static final class ProfileActivitySubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public ProfileActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ProfileActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ProfileActivity activity = (ProfileActivity) instance;
            // factory comes from appStateProvider, which is not wrapped in DoubleCheck in this
            // class. The other two fields come from cached providers.
            activity.factory = appComponentImpl.appStateProvider.get();
            // The same UpdateDownloader that MainActivity, UpdateNeededActivity and the other
            // downloadController fields receive.
            activity.downloadController = appComponentImpl.updateDownloaderProvider.get();
            activity.checkUpdateHelper = appComponentImpl.apkRepositoryProvider.get();
        }
    }

    /**
     * Sets downloadController before api. Neither a view model factory nor a user repository is set.
     */
    public static final class UpdateNeededActivitySubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public UpdateNeededActivitySubcomponentImpl(AppComponentImpl appComponentImpl, UpdateNeededActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            UpdateNeededActivity activity = (UpdateNeededActivity) instance;
            // Both providers are cached. If neither service exists yet, the downloader is built
            // before the Api; otherwise both calls return the stored objects.
            activity.downloadController = appComponentImpl.updateDownloaderProvider.get();
            activity.api = appComponentImpl.apiProvider.get();
        }
    }

    /**
     * Sets only factory. ProfilePlayerSettingsActivity receives no service singleton from this
     * injector.
     */
    public static final class ProfilePlayerSettingsActivitySubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl appComponentImpl;

        public ProfilePlayerSettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ProfilePlayerSettingsActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(Object instance) {
            ((ProfilePlayerSettingsActivity) instance).factory = appComponentImpl.appStateProvider.get();
        }
    }

    public static final class TariffsActivitySubcomponentImpl implements AndroidInjector {
        public TariffsActivitySubcomponentImpl(AppComponentImpl component, TariffsActivity activity) {}

        @Override
        public void inject(Object instance) {
            TariffsActivity activity = (TariffsActivity) instance;
        }
    }

    /**
     * ReferralProgramActivity receives api and factory.
     */
    public static final class ReferralProgramActivitySubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public ReferralProgramActivitySubcomponentImpl(AppComponentImpl component, ReferralProgramActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ReferralProgramActivity activity = (ReferralProgramActivity) instance;
            // api is the shared Api singleton. factory is taken from appStateProvider again on
            // each inject.
            activity.api = component.apiProvider.get();
            activity.factory = component.appStateProvider.get();
        }
    }

    /**
     * RulesActivity receives api, redirector, downloadController and amplitudeStats.
     */
    public static final class RulesActivitySubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public RulesActivitySubcomponentImpl(AppComponentImpl component, RulesActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            RulesActivity activity = (RulesActivity) instance;
            activity.api = component.apiProvider.get();
            // redirector receives the di.ServiceFactory singleton. The other three fields are the
            // same instances that other activities receive.
            activity.redirector = component.serviceFactoryProvider.get();
            activity.downloadController = component.updateDownloaderProvider.get();
            activity.amplitudeStats = component.analyticsProvider.get();
        }
    }

    /**
     * FilterActivity receives downloadController and nothing else, the same as SortActivity.
     */
    public static final class FilterActivitySubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public FilterActivitySubcomponentImpl(AppComponentImpl component, FilterActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((FilterActivity) instance).downloadController = component.updateDownloaderProvider.get();
        }
    }

    /**
     * SortActivity receives downloadController and nothing else.
     */
    public static final class SortActivitySubcomponentImpl implements AndroidInjector {
        public final AppComponentImpl component;

        public SortActivitySubcomponentImpl(AppComponentImpl component, SortActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            ((SortActivity) instance).downloadController = component.updateDownloaderProvider.get();
        }
    }

    public static final class LimitationActivitySubcomponentImpl implements AndroidInjector {
        public LimitationActivitySubcomponentImpl(AppComponentImpl component, LimitationActivity activity) {}

        @Override
        public void inject(Object instance) {
            LimitationActivity activity = (LimitationActivity) instance;
        }
    }

    public static final class CardsActivitySubcomponentImpl implements AndroidInjector {
        public CardsActivitySubcomponentImpl(AppComponentImpl component, CardsActivity activity) {}

        @Override
        public void inject(Object instance) {
            CardsActivity activity = (CardsActivity) instance;
        }
    }

    public static final class BalanceActivitySubcomponentImpl implements AndroidInjector {
        public BalanceActivitySubcomponentImpl(AppComponentImpl component, BalanceActivity activity) {}

        @Override
        public void inject(Object instance) {
            BalanceActivity activity = (BalanceActivity) instance;
        }
    }

    /**
     * Builds ApkInstructionsActivity injectors. Only the component reaches the injectors it
     * creates.
     */
    public static final class ApkInstructionsActivitySubcomponentFactory implements AndroidInjector.Factory {
        public final AppComponentImpl component;

        public ApkInstructionsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ApkInstructionsActivity activity = (ApkInstructionsActivity) instance;
            // The injector returned is ApkInstructionsActivityInjector, which sets api,
            // downloadController and amplitudeStats. ApkInstructionsActivitySubcomponent, further
            // down, sets the same three fields.
            Objects.requireNonNull(activity);
            // A new injector is built on every create call; nothing is cached between activity
            // instances.
            return new ApkInstructionsActivityInjector(component, activity);
        }
    }

    /**
     * Host injector for MainActivity. Its 28 fragment fields are copies of the root's providers,
     * so the map it installs holds the same providers as the root's own map. A fragment under
     * MainActivity is therefore injected exactly as it would be through the root.
     */
    public static final class MainActivitySubcomponent implements AndroidInjector {
        public final MainActivitySubcomponent self = this;
        public final AppComponentImpl component;
        /**
         * Each field below holds the same Provider object as the root field for that fragment,
         * assigned in the constructor. No field gets a provider of its own.
         */
        public Provider<Object> serialFragmentInjectorFactoryProvider;
        public Provider<Object> reviewsGridFragmentInjectorFactoryProvider;
        public Provider<Object> reviewFragmentInjectorFactoryProvider;
        public Provider<Object> ratingFragmentInjectorFactoryProvider;
        public Provider<Object> homeFragmentInjectorFactoryProvider;
        public Provider<Object> allSerialsFragmentInjectorFactoryProvider;
        public Provider<Object> filterFragmentInjectorFactoryProvider;
        public Provider<Object> watchFragmentInjectorFactoryProvider;
        public Provider<Object> playerFragmentInjectorFactoryProvider;
        public Provider<Object> playerSeasonsSeriesFragmentInjectorFactoryProvider;
        public Provider<Object> tariffsFragmentInjectorFactoryProvider;
        public Provider<Object> searchFragmentInjectorFactoryProvider;
        public Provider<Object> collectionsFragmentInjectorFactoryProvider;
        public Provider<Object> translationsFragmentInjectorFactoryProvider;
        public Provider<Object> collectionFragmentInjectorFactoryProvider;
        public Provider<Object> humanInfoFragmentInjectorFactoryProvider;
        public Provider<Object> filmDetailSerialFragmentInjectorFactoryProvider;
        public Provider<Object> paymentFragmentInjectorFactoryProvider;
        public Provider<Object> payFromBonusesFragmentInjectorFactoryProvider;
        public Provider<Object> authFragmentInjectorFactoryProvider;
        public Provider<Object> recoveryCodeFragmentInjectorFactoryProvider;
        public Provider<Object> recoveryFragmentInjectorFactoryProvider;
        public Provider<Object> loginFragmentInjectorFactoryProvider;
        public Provider<Object> successAuthFragmentInjectorFactoryProvider;
        public Provider<Object> balanceFragmentInjectorFactoryProvider;
        public Provider<Object> filtersFragmentInjectorFactoryProvider;
        public Provider<Object> authCodeFragmentInjectorFactoryProvider;
        public Provider<Object> registrationFragmentInjectorFactoryProvider;

        /**
         * Each fragment provider is the app component's one of the same fragment, whose injectors
         * read only the app component. All 28 fields are assigned here because inject reads
         * them unconditionally.
         */
        public MainActivitySubcomponent(AppComponentImpl component, MainActivity activity) {
            this.component = component;
            serialFragmentInjectorFactoryProvider = component.serialProvider;
            reviewsGridFragmentInjectorFactoryProvider = component.reviewsGridProvider;
            reviewFragmentInjectorFactoryProvider = component.reviewProvider;
            ratingFragmentInjectorFactoryProvider = component.ratingProvider;
            homeFragmentInjectorFactoryProvider = component.homeProvider;
            allSerialsFragmentInjectorFactoryProvider = component.allSerialsProvider;
            filterFragmentInjectorFactoryProvider = component.filterProvider;
            watchFragmentInjectorFactoryProvider = component.watchProvider;
            playerFragmentInjectorFactoryProvider = component.playerProvider;
            playerSeasonsSeriesFragmentInjectorFactoryProvider = component.playerSeasonsSeriesProvider;
            tariffsFragmentInjectorFactoryProvider = component.tariffsProvider;
            searchFragmentInjectorFactoryProvider = component.searchProvider;
            collectionsFragmentInjectorFactoryProvider = component.collectionsProvider;
            translationsFragmentInjectorFactoryProvider = component.translationsProvider;
            collectionFragmentInjectorFactoryProvider = component.collectionProvider;
            humanInfoFragmentInjectorFactoryProvider = component.humanInfoProvider;
            filmDetailSerialFragmentInjectorFactoryProvider = component.filmDetailProvider;
            paymentFragmentInjectorFactoryProvider = component.paymentProvider;
            payFromBonusesFragmentInjectorFactoryProvider = component.payFromBonusesProvider;
            authFragmentInjectorFactoryProvider = component.authProvider;
            recoveryCodeFragmentInjectorFactoryProvider = component.recoveryCodeProvider;
            recoveryFragmentInjectorFactoryProvider = component.recoveryProvider;
            loginFragmentInjectorFactoryProvider = component.loginProvider;
            successAuthFragmentInjectorFactoryProvider = component.successAuthProvider;
            balanceFragmentInjectorFactoryProvider = component.balanceProvider;
            filtersFragmentInjectorFactoryProvider = component.filtersProvider;
            authCodeFragmentInjectorFactoryProvider = component.authCodeProvider;
            registrationFragmentInjectorFactoryProvider = component.registrationProvider;
        }

        @Override
        public void inject(Object instance) {
            MainActivity activity = (MainActivity) instance;
            // Injector factories keyed by the class they inject: the application's activities and fragments, then this subcomponent's fragments
            Map injectorFactories = component.injectorFactories();
            // Each put replaces a root entry with the identical provider copied in the
            // constructor, so the map's contents end up the same as the root's. To give a fragment
            // under MainActivity its own injector, change the matching constructor assignment.
            injectorFactories.put(serial.SerialFragment.class, serialFragmentInjectorFactoryProvider);
            injectorFactories.put(review.ReviewsGridFragment.class, reviewsGridFragmentInjectorFactoryProvider);
            injectorFactories.put(app.review.ReviewFragment.class, reviewFragmentInjectorFactoryProvider);
            injectorFactories.put(rating.RatingFragment.class, ratingFragmentInjectorFactoryProvider);
            injectorFactories.put(app.home.HomeFragment.class, homeFragmentInjectorFactoryProvider);
            injectorFactories.put(app.films.filter.AllSerialsFragment.class, allSerialsFragmentInjectorFactoryProvider);
            injectorFactories.put(app.films.filter.FilterFragment.class, filterFragmentInjectorFactoryProvider);
            injectorFactories.put(app.browse.WatchFragment.class, watchFragmentInjectorFactoryProvider);
            injectorFactories.put(player.PlayerFragment.class, playerFragmentInjectorFactoryProvider);
            injectorFactories.put(PlayerSeasonsSeriesFragment.class, playerSeasonsSeriesFragmentInjectorFactoryProvider);
            injectorFactories.put(app.tariff.TariffsFragment.class, tariffsFragmentInjectorFactoryProvider);
            injectorFactories.put(app.home2.SearchFragment.class, searchFragmentInjectorFactoryProvider);
            injectorFactories.put(app.collection.CollectionsFragment.class, collectionsFragmentInjectorFactoryProvider);
            injectorFactories.put(paging.TranslationsFragment.class, translationsFragmentInjectorFactoryProvider);
            injectorFactories.put(app.collection.CollectionFragment.class, collectionFragmentInjectorFactoryProvider);
            injectorFactories.put(people.HumanInfoFragment.class, humanInfoFragmentInjectorFactoryProvider);
            // serial.SerialFragment and app.serial.SerialFragment share a simple name but are distinct
            // classes. The qualified name keeps them as separate keys with separate providers.
            injectorFactories.put(app.serial.SerialFragment.class, filmDetailSerialFragmentInjectorFactoryProvider);
            injectorFactories.put(app.payment.PaymentFragment.class, paymentFragmentInjectorFactoryProvider);
            injectorFactories.put(app.payment.PayFromBonusesFragment.class, payFromBonusesFragmentInjectorFactoryProvider);
            injectorFactories.put(app.auth.AuthFragment.class, authFragmentInjectorFactoryProvider);
            injectorFactories.put(app.auth2.RecoveryCodeFragment.class, recoveryCodeFragmentInjectorFactoryProvider);
            injectorFactories.put(app.auth2.RecoveryFragment.class, recoveryFragmentInjectorFactoryProvider);
            injectorFactories.put(app.login.LoginFragment.class, loginFragmentInjectorFactoryProvider);
            injectorFactories.put(app.auth.SuccessAuthFragment.class, successAuthFragmentInjectorFactoryProvider);
            injectorFactories.put(app.payment2.BalanceFragment.class, balanceFragmentInjectorFactoryProvider);
            injectorFactories.put(app.user.FiltersFragment.class, filtersFragmentInjectorFactoryProvider);
            injectorFactories.put(app.login.AuthCodeFragment.class, authCodeFragmentInjectorFactoryProvider);
            injectorFactories.put(auth2.RegistrationFragment.class, registrationFragmentInjectorFactoryProvider);
            // Each inject call builds a new dispatcher over a new map. A MainActivity instance
            // created again by the system gets its own dispatcher, never one left from an earlier
            // instance.
            activity.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
            // The remaining fields are plain services. No step depends on their order relative to
            // dispatchingAndroidInjector.
            activity.api = component.apiProvider.get();
            // The four service fields all come from DoubleCheck providers. api and
            // checkSubscriptionWrapper match NoTariffActivity's, and downloadController matches
            // UpdateNeededActivity's.
            activity.downloadController = component.updateDownloaderProvider.get();
            activity.checkSubscriptionWrapper = component.subscriptionManagerProvider.get();
            activity.amplitudeStats = component.analyticsProvider.get();
        }
    }

    // Subcomponent of SerialActivity: builds the injector map for its fragments and the app's activities.
    public static final class SerialActivityComponent implements AndroidInjector {
        /**
         * One provider per fragment class. Put over the application component's 48-entry map,
         * they fill the dispatcher map that inject builds.
         */
        public Provider<Object> serialFragmentProvider;
        /**
         * Each field below yields a factory whose injectors are given this subcomponent as self
         * but read only the root's providers.
         */
        public Provider<Object> reviewsGridFragmentProvider;
        public Provider<Object> reviewFragmentProvider;
        public Provider<Object> ratingFragmentProvider;
        public Provider<Object> homeFragmentProvider;
        public Provider<Object> allSerialsFragmentProvider;
        public Provider<Object> filterFragmentProvider;
        public Provider<Object> watchFragmentProvider;
        public Provider<Object> playerFragmentProvider;
        public Provider<Object> playerSeasonsSeriesFragmentProvider;
        public Provider<Object> tariffsFragmentProvider;
        public Provider<Object> searchFragmentProvider;
        public Provider<Object> collectionsFragmentProvider;
        public Provider<Object> translationsFragmentProvider;
        public Provider<Object> collectionFragmentProvider;
        public Provider<Object> humanInfoFragmentProvider;
        public Provider<Object> filmDetailSerialFragmentProvider;
        public Provider<Object> paymentFragmentProvider;
        public Provider<Object> payFromBonusesFragmentProvider;
        public Provider<Object> authFragmentProvider;
        public Provider<Object> registrationFragmentProvider;
        public Provider<Object> loginFragmentProvider;
        public Provider<Object> recoveryFragmentProvider;
        public Provider<Object> recoveryCodeFragmentProvider;
        public Provider<Object> successAuthFragmentProvider;
        public Provider<Object> balanceFragmentProvider;
        public Provider<Object> filtersFragmentProvider;
        public Provider<Object> authCodeFragmentProvider;
        /**
         * Always this. The lambdas pass it to each injector. Because it is a final field read
         * inside lambdas in the constructor, Java's definite-assignment rules require it to be
         * assigned before them.
         */
        public final SerialActivityComponent self;
        /**
         * The root component. inject reads the base map and two singletons from it.
         */
        public final AppComponentImpl application;

        /**
         * Each provider hands out this host's injector of its fragment; self is assigned first, so
         * the injectors receive it. The activity argument is not stored.
         */
        public SerialActivityComponent(AppComponentImpl component, SerialActivity activity) {
            this.self = this;
            this.application = component;
            // Each get returns a new factory lambda, and each create builds a
            // SerialActivitySerialFragmentInjector for that fragment. That injector sets the same
            // two fields as the root's SerialFragmentSubcomponent.
            this.serialFragmentProvider = () -> (AndroidInjector.Factory<serial.SerialFragment>) fragment -> new SerialActivitySerialFragmentInjector(component, self, fragment);
            this.reviewsGridFragmentProvider = () -> (AndroidInjector.Factory<ReviewsGridFragment>) fragment -> new SerialReviewsGridFragmentInjector(component, self, fragment);
            this.reviewFragmentProvider = () -> (AndroidInjector.Factory<ReviewFragment>) fragment -> new SerialReviewFragmentInjector(component, self, fragment);
            this.ratingFragmentProvider = () -> (AndroidInjector.Factory<RatingFragment>) fragment -> new SerialRatingFragmentInjector(component, self, fragment);
            this.homeFragmentProvider = () -> (AndroidInjector.Factory<HomeFragment>) fragment -> new SerialHomeFragmentInjector(component, self, fragment);
            this.allSerialsFragmentProvider = () -> (AndroidInjector.Factory<AllSerialsFragment>) fragment -> new SerialAllSerialsFragmentInjector(component, self, fragment);
            this.filterFragmentProvider = () -> (AndroidInjector.Factory<FilterFragment>) fragment -> new SerialFilterFragmentInjector(component, self, fragment);
            this.watchFragmentProvider = () -> (AndroidInjector.Factory<WatchFragment>) fragment -> new SerialWatchFragmentInjector(component, self, fragment);
            this.playerFragmentProvider = () -> (AndroidInjector.Factory<PlayerFragment>) fragment -> new SerialPlayerFragmentInjector(component, self, fragment);
            this.playerSeasonsSeriesFragmentProvider = () -> (AndroidInjector.Factory<PlayerSeasonsSeriesFragment>) fragment -> new PlayerSeasonsFragmentInjector(component, self, fragment);
            this.tariffsFragmentProvider = () -> (AndroidInjector.Factory<TariffsFragment>) fragment -> new SerialTariffsFragmentInjector(component, self, fragment);
            this.searchFragmentProvider = () -> (AndroidInjector.Factory<SearchFragment>) fragment -> new SerialSearchFragmentInjector(component, self, fragment);
            this.collectionsFragmentProvider = () -> (AndroidInjector.Factory<CollectionsFragment>) fragment -> new SerialCollectionsFragmentInjector(component, self, fragment);
            this.translationsFragmentProvider = () -> (AndroidInjector.Factory<TranslationsFragment>) fragment -> new SerialTranslationsFragmentInjector(component, self, fragment);
            // Some injector names differ from their fragments. GroupMemberInjector serves
            // CollectionFragment, FavoritesInjector serves BalanceFragment, and
            // PlayerSeasonsFragmentInjector serves PlayerSeasonsSeriesFragment.
            this.collectionFragmentProvider = () -> (AndroidInjector.Factory<CollectionFragment>) fragment -> new GroupMemberInjector(component, self, fragment);
            this.humanInfoFragmentProvider = () -> (AndroidInjector.Factory<HumanInfoFragment>) fragment -> new SerialHumanInfoFragmentInjector(component, self, fragment);
            this.filmDetailSerialFragmentProvider = () -> (AndroidInjector.Factory<SerialFragment>) fragment -> new SerialFilmDetailFragmentInjector(component, self, fragment);
            this.paymentFragmentProvider = () -> (AndroidInjector.Factory<PaymentFragment>) fragment -> new SerialPaymentFragmentInjector(component, self, fragment);
            this.payFromBonusesFragmentProvider = () -> (AndroidInjector.Factory<PayFromBonusesFragment>) fragment -> new SerialPayFromBonusesFragmentInjector(component, self, fragment);
            this.authFragmentProvider = () -> (AndroidInjector.Factory<AuthFragment>) fragment -> new SerialAuthFragmentInjector(component, self, fragment);
            this.registrationFragmentProvider = () -> (AndroidInjector.Factory<RegistrationFragment>) fragment -> new SerialRegistrationFragmentInjector(component, self, fragment);
            this.loginFragmentProvider = () -> (AndroidInjector.Factory<LoginFragment>) fragment -> new SerialLoginFragmentInjector(component, self, fragment);
            this.recoveryFragmentProvider = () -> (AndroidInjector.Factory<RecoveryFragment>) fragment -> new SerialRecoveryFragmentInjector(component, self, fragment);
            this.recoveryCodeFragmentProvider = () -> (AndroidInjector.Factory<RecoveryCodeFragment>) fragment -> new SerialRecoveryCodeFragmentInjector(component, self, fragment);
            this.successAuthFragmentProvider = () -> (AndroidInjector.Factory<SuccessAuthFragment>) fragment -> new SerialSuccessAuthFragmentInjector(component, self, fragment);
            this.balanceFragmentProvider = () -> (AndroidInjector.Factory<BalanceFragment>) fragment -> new FavoritesInjector(component, self, fragment);
            this.filtersFragmentProvider = () -> (AndroidInjector.Factory<FiltersFragment>) fragment -> new SerialFiltersFragmentInjector(component, self, fragment);
            this.authCodeFragmentProvider = () -> (AndroidInjector.Factory<AuthCodeFragment>) fragment -> new SerialAuthCodeFragmentInjector(component, self, fragment);
        }

        @Override
        public void inject(Object o) {
            SerialActivity activity = (SerialActivity) o;
            // The application component's 48 entries come first; each fragment key below then
            // takes this subcomponent's provider. Each class key appears once, and lookups succeed
            // only by class (the string-keyed map is empty).
            Map injectorFactories = application.injectorFactories();
            // All 28 fragment keys are replaced here, so this activity's dispatcher serves
            // fragments only through this subcomponent's injectors. The 20 activity keys stay as
            // the root built them.
            injectorFactories.put(serial.SerialFragment.class, serialFragmentProvider);
            injectorFactories.put(review.ReviewsGridFragment.class, reviewsGridFragmentProvider);
            injectorFactories.put(app.review.ReviewFragment.class, reviewFragmentProvider);
            injectorFactories.put(rating.RatingFragment.class, ratingFragmentProvider);
            injectorFactories.put(app.home.HomeFragment.class, homeFragmentProvider);
            injectorFactories.put(app.films.filter.AllSerialsFragment.class, allSerialsFragmentProvider);
            injectorFactories.put(app.films.filter.FilterFragment.class, filterFragmentProvider);
            injectorFactories.put(app.browse.WatchFragment.class, watchFragmentProvider);
            injectorFactories.put(player.PlayerFragment.class, playerFragmentProvider);
            injectorFactories.put(PlayerSeasonsSeriesFragment.class, playerSeasonsSeriesFragmentProvider);
            injectorFactories.put(app.tariff.TariffsFragment.class, tariffsFragmentProvider);
            injectorFactories.put(app.home2.SearchFragment.class, searchFragmentProvider);
            injectorFactories.put(app.collection.CollectionsFragment.class, collectionsFragmentProvider);
            injectorFactories.put(paging.TranslationsFragment.class, translationsFragmentProvider);
            injectorFactories.put(app.collection.CollectionFragment.class, collectionFragmentProvider);
            injectorFactories.put(people.HumanInfoFragment.class, humanInfoFragmentProvider);
            injectorFactories.put(app.serial.SerialFragment.class, filmDetailSerialFragmentProvider);
            injectorFactories.put(app.payment.PaymentFragment.class, paymentFragmentProvider);
            injectorFactories.put(app.payment.PayFromBonusesFragment.class, payFromBonusesFragmentProvider);
            injectorFactories.put(app.auth.AuthFragment.class, authFragmentProvider);
            injectorFactories.put(auth2.RegistrationFragment.class, registrationFragmentProvider);
            injectorFactories.put(app.login.LoginFragment.class, loginFragmentProvider);
            injectorFactories.put(app.auth2.RecoveryFragment.class, recoveryFragmentProvider);
            injectorFactories.put(app.auth2.RecoveryCodeFragment.class, recoveryCodeFragmentProvider);
            injectorFactories.put(app.auth.SuccessAuthFragment.class, successAuthFragmentProvider);
            injectorFactories.put(app.payment2.BalanceFragment.class, balanceFragmentProvider);
            injectorFactories.put(app.user.FiltersFragment.class, filtersFragmentProvider);
            injectorFactories.put(app.login.AuthCodeFragment.class, authCodeFragmentProvider);
            // Installed before the two service fields. Unlike MainActivity, SerialActivity
            // receives no api or checkSubscriptionWrapper from this subcomponent.
            activity.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
            // downloadController and amplitudeStats are the root's singletons, the same objects
            // MainActivity receives.
            activity.downloadController = application.updateDownloaderProvider.get();
            activity.amplitudeStats = application.analyticsProvider.get();
        }
    }

    /**
     * Built by ApkInstructionsActivitySubcomponentFactory. It fills the activity from cached root
     * providers, so it needs nothing beyond the component.
     */
    public static final class ApkInstructionsActivityInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public ApkInstructionsActivityInjector(AppComponentImpl component, ApkInstructionsActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ApkInstructionsActivity activity = (ApkInstructionsActivity) o;
            activity.api = component.apiProvider.get();
            di.ServiceFactory serviceFactory = component.serviceFactoryProvider.get();
            activity.downloadController = component.updateDownloaderProvider.get();
            activity.amplitudeStats = component.analyticsProvider.get();
        }
    }

    /**
     * This subcomponent owns its own 28 fragment provider fields. Fragments shown inside a
     * LoginActivity are resolved through these; but for AuthCodeFragment's, they hand out the same
     * fragment injectors as the app component's fields of the same names.
     */
    public static final class LoginActivitySubcomponent implements AndroidInjector {
        public final LoginActivitySubcomponent loginActivitySubcomponent = this;
        public final AppComponentImpl appComponent;
        /**
         * 27 of these 28 fields hold the root's own providers. authCodeProvider alone is built in
         * the constructor.
         */
        public Provider<Object> serialProvider;
        public Provider<Object> reviewsGridProvider;
        public Provider<Object> reviewProvider;
        public Provider<Object> ratingProvider;
        public Provider<Object> homeProvider;
        public Provider<Object> allSerialsProvider;
        public Provider<Object> filterProvider;
        public Provider<Object> watchProvider;
        public Provider<Object> playerProvider;
        public Provider<Object> playerSeasonsSeriesProvider;
        public Provider<Object> tariffsProvider;
        public Provider<Object> searchProvider;
        public Provider<Object> collectionsProvider;
        public Provider<Object> translationsProvider;
        public Provider<Object> collectionProvider;
        public Provider<Object> humanInfoProvider;
        public Provider<Object> filmDetailProvider;
        public Provider<Object> paymentProvider;
        public Provider<Object> payFromBonusesProvider;
        public Provider<Object> authProvider;
        public Provider<Object> registrationProvider;
        public Provider<Object> loginProvider;
        public Provider<Object> recoveryProvider;
        public Provider<Object> recoveryCodeProvider;
        public Provider<Object> successAuthProvider;
        public Provider<Object> balanceProvider;
        public Provider<Object> filtersProvider;
        public Provider<Object> authCodeProvider;

        /**
         * Copies the app component's fragment providers, so those must be assigned before the
         * first LoginActivity is injected. The activity argument is not stored.
         */
        public LoginActivitySubcomponent(AppComponentImpl appComponent, LoginActivity activity) {
            this.appComponent = appComponent;
            serialProvider = appComponent.serialProvider;
            reviewsGridProvider = appComponent.reviewsGridProvider;
            reviewProvider = appComponent.reviewProvider;
            ratingProvider = appComponent.ratingProvider;
            homeProvider = appComponent.homeProvider;
            allSerialsProvider = appComponent.allSerialsProvider;
            filterProvider = appComponent.filterProvider;
            watchProvider = appComponent.watchProvider;
            playerProvider = appComponent.playerProvider;
            playerSeasonsSeriesProvider = appComponent.playerSeasonsSeriesProvider;
            tariffsProvider = appComponent.tariffsProvider;
            searchProvider = appComponent.searchProvider;
            collectionsProvider = appComponent.collectionsProvider;
            translationsProvider = appComponent.translationsProvider;
            collectionProvider = appComponent.collectionProvider;
            humanInfoProvider = appComponent.humanInfoProvider;
            // The key for this provider is app.serial.SerialFragment, not serial.SerialFragment.
            // The two classes share a simple name, so keep the fully qualified names when adding
            // or moving entries.
            filmDetailProvider = appComponent.filmDetailProvider;
            paymentProvider = appComponent.paymentProvider;
            payFromBonusesProvider = appComponent.payFromBonusesProvider;
            authProvider = appComponent.authProvider;
            registrationProvider = appComponent.registrationProvider;
            loginProvider = appComponent.loginProvider;
            recoveryProvider = appComponent.recoveryProvider;
            recoveryCodeProvider = appComponent.recoveryCodeProvider;
            successAuthProvider = appComponent.successAuthProvider;
            balanceProvider = appComponent.balanceProvider;
            filtersProvider = appComponent.filtersProvider;
            // Inside the lambda, this is the LoginActivitySubcomponent, so each ReceiverInjector
            // receives this host. It still sets only factory, taken from the root, as
            // AuthCodeFragmentSubcomponent does.
            authCodeProvider = () -> (AndroidInjector.Factory<AuthCodeFragment>) fragment -> new ReceiverInjector(appComponent, this, fragment);
        }

        @Override
        public void inject(Object instance) {
            LoginActivity activity = (LoginActivity) instance;
            // 20 activity and 28 fragment injector factories of the app, then the 28 fragment injector factories of this subcomponent
            Map injectorFactories = appComponent.injectorFactories();
            // Of these 28 puts, only the AuthCodeFragment one changes a value. The other 27 store
            // the provider the root map already holds under that key.
            injectorFactories.put(serial.SerialFragment.class, serialProvider);
            injectorFactories.put(review.ReviewsGridFragment.class, reviewsGridProvider);
            injectorFactories.put(app.review.ReviewFragment.class, reviewProvider);
            injectorFactories.put(rating.RatingFragment.class, ratingProvider);
            injectorFactories.put(app.home.HomeFragment.class, homeProvider);
            injectorFactories.put(app.films.filter.AllSerialsFragment.class, allSerialsProvider);
            injectorFactories.put(app.films.filter.FilterFragment.class, filterProvider);
            injectorFactories.put(app.browse.WatchFragment.class, watchProvider);
            injectorFactories.put(player.PlayerFragment.class, playerProvider);
            injectorFactories.put(PlayerSeasonsSeriesFragment.class, playerSeasonsSeriesProvider);
            injectorFactories.put(app.tariff.TariffsFragment.class, tariffsProvider);
            injectorFactories.put(app.home2.SearchFragment.class, searchProvider);
            injectorFactories.put(app.collection.CollectionsFragment.class, collectionsProvider);
            injectorFactories.put(paging.TranslationsFragment.class, translationsProvider);
            injectorFactories.put(app.collection.CollectionFragment.class, collectionProvider);
            injectorFactories.put(people.HumanInfoFragment.class, humanInfoProvider);
            // The value is filmDetailProvider, so app.serial.SerialFragment receives the
            // FilmDetailSerial subcomponent. serial.SerialFragment, keyed at the top of the list,
            // gets serialProvider.
            injectorFactories.put(app.serial.SerialFragment.class, filmDetailProvider);
            injectorFactories.put(app.payment.PaymentFragment.class, paymentProvider);
            injectorFactories.put(app.payment.PayFromBonusesFragment.class, payFromBonusesProvider);
            injectorFactories.put(app.auth.AuthFragment.class, authProvider);
            injectorFactories.put(auth2.RegistrationFragment.class, registrationProvider);
            injectorFactories.put(app.login.LoginFragment.class, loginProvider);
            injectorFactories.put(app.auth2.RecoveryFragment.class, recoveryProvider);
            injectorFactories.put(app.auth2.RecoveryCodeFragment.class, recoveryCodeProvider);
            injectorFactories.put(app.auth.SuccessAuthFragment.class, successAuthProvider);
            injectorFactories.put(app.payment2.BalanceFragment.class, balanceProvider);
            injectorFactories.put(app.user.FiltersFragment.class, filtersProvider);
            injectorFactories.put(app.login.AuthCodeFragment.class, authCodeProvider);
            // The dispatcher LoginActivity gets therefore differs from the root's only in
            // AuthCodeFragment's injector.
            activity.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
            // socketManager receives the StreamSocketImpl singleton from streamSocketProvider. It
            // does not receive the SocketManager that socketManagerProvider builds for
            // app.browse.HomeViewModel.
            activity.socketManager = appComponent.streamSocketProvider.get();
            activity.amplitudeStats = appComponent.analyticsProvider.get();
        }
    }

    /**
     * Subcomponent for PlayerActivity. Like the other host activity injectors, it owns its own
     * fragment providers; fragments attached to PlayerActivity are injected through them. But for
     * AuthCodeFragment's, they are the app component's providers of the same fragments.
     */
    public static final class PlayerActivitySubcomponentImpl implements AndroidInjector {
        public final PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl = this;
        public final AppComponentImpl component;
        /**
         * Eight of the nine fields below copy root providers.
         * authCodeFragmentInjectorFactoryProvider is created anew for each subcomponent.
         */
        public Provider<Object> playerFragmentInjectorFactoryProvider;
        public Provider<Object> searchFragmentInjectorFactoryProvider;
        public Provider<Object> playerSeasonsSeriesFragmentInjectorFactoryProvider;
        public Provider<Object> collectionFragmentInjectorFactoryProvider;
        public Provider<Object> collectionsFragmentInjectorFactoryProvider;
        public Provider<Object> ratingFragmentInjectorFactoryProvider;
        public Provider<Object> authFragmentInjectorFactoryProvider;
        public Provider<Object> paymentFragmentInjectorFactoryProvider;
        public Provider<Object> authCodeFragmentInjectorFactoryProvider;

        /**
         * The activity argument is not stored. All fragment providers are assigned here, once per
         * subcomponent. Because inject reads these fields, they must all be assigned before inject
         * runs, which the constructor ensures.
         */
        public PlayerActivitySubcomponentImpl(AppComponentImpl component, PlayerActivity activity) {
            this.component = component;
            playerFragmentInjectorFactoryProvider = component.playerProvider;
            searchFragmentInjectorFactoryProvider = component.searchProvider;
            playerSeasonsSeriesFragmentInjectorFactoryProvider = component.playerSeasonsSeriesProvider;
            collectionFragmentInjectorFactoryProvider = component.collectionProvider;
            collectionsFragmentInjectorFactoryProvider = component.collectionsProvider;
            ratingFragmentInjectorFactoryProvider = component.ratingProvider;
            authFragmentInjectorFactoryProvider = component.authProvider;
            paymentFragmentInjectorFactoryProvider = component.paymentProvider;
            // The lambda's this is the PlayerActivitySubcomponentImpl, which is handed to each
            // ChannelMemberInjector. That injector still reads only the root's appStateProvider.
            authCodeFragmentInjectorFactoryProvider = () -> (AndroidInjector.Factory<AuthCodeFragment>) fragment -> new ChannelMemberInjector(component, this, fragment);
        }

        @Override
        public void inject(Object instance) {
            PlayerActivity activity = (PlayerActivity) instance;
            // Activity and fragment injectors of the app component, then the fragment injectors of this activity
            Map injectorFactories = component.injectorFactories();
            // Only these nine keys are written; the other 39 of the 48 entries stay as the root
            // built them. For example, a TariffsFragment under PlayerActivity still finds
            // app.tariff.TariffsFragment mapped to the root's tariffsProvider, whose injector sets
            // api and factory.
            injectorFactories.put(player.PlayerFragment.class, playerFragmentInjectorFactoryProvider);
            injectorFactories.put(app.home2.SearchFragment.class, searchFragmentInjectorFactoryProvider);
            injectorFactories.put(PlayerSeasonsSeriesFragment.class, playerSeasonsSeriesFragmentInjectorFactoryProvider);
            injectorFactories.put(app.collection.CollectionFragment.class, collectionFragmentInjectorFactoryProvider);
            injectorFactories.put(app.collection.CollectionsFragment.class, collectionsFragmentInjectorFactoryProvider);
            injectorFactories.put(rating.RatingFragment.class, ratingFragmentInjectorFactoryProvider);
            injectorFactories.put(app.auth.AuthFragment.class, authFragmentInjectorFactoryProvider);
            injectorFactories.put(app.payment.PaymentFragment.class, paymentFragmentInjectorFactoryProvider);
            injectorFactories.put(app.login.AuthCodeFragment.class, authCodeFragmentInjectorFactoryProvider);
            // DispatchingAndroidInjector looks up the class of each object it is asked to inject
            // among the keys above, so a fragment type not listed cannot be injected through this
            // activity. Only the class-keyed map carries entries; the second argument is empty.
            activity.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
            // PlayerActivity receives only the dispatcher and amplitudeStats from this
            // subcomponent.
            activity.amplitudeStats = component.analyticsProvider.get();
        }
    }

    /**
     * Owns its own fragment factory providers, so fragments hosted in BroadcastPlayerActivity are
     * injected through this subcomponent.
     */
    public static final class BroadcastPlayerActivitySubcomponentImpl implements AndroidInjector {
        public final BroadcastPlayerActivitySubcomponentImpl broadcastPlayerActivitySubcomponentImpl = this;
        public final AppComponentImpl appComponentImpl;
        /**
         * These fields have the same names as the application-level ones and hold the same
         * providers, assigned in the constructor below.
         */
        public Provider<Object> searchFragmentSubcomponentFactoryProvider;
        public Provider<Object> playerSeasonsSeriesFragmentSubcomponentFactoryProvider;
        public Provider<Object> collectionsFragmentSubcomponentFactoryProvider;
        public Provider<Object> tariffsFragmentSubcomponentFactoryProvider;
        public Provider<Object> paymentFragmentSubcomponentFactoryProvider;
        public Provider<Object> authFragmentSubcomponentFactoryProvider;

        /**
         * appComponentImpl is assigned first: the providers are read from it.
         */
        public BroadcastPlayerActivitySubcomponentImpl(AppComponentImpl appComponentImpl, BroadcastPlayerActivity activity) {
            this.appComponentImpl = appComponentImpl;
            // Six root providers are copied and no new factory is built. These fields add nothing
            // the root map lacks.
            searchFragmentSubcomponentFactoryProvider = appComponentImpl.searchProvider;
            playerSeasonsSeriesFragmentSubcomponentFactoryProvider = appComponentImpl.playerSeasonsSeriesProvider;
            collectionsFragmentSubcomponentFactoryProvider = appComponentImpl.collectionsProvider;
            tariffsFragmentSubcomponentFactoryProvider = appComponentImpl.tariffsProvider;
            paymentFragmentSubcomponentFactoryProvider = appComponentImpl.paymentProvider;
            authFragmentSubcomponentFactoryProvider = appComponentImpl.authProvider;
        }

        /**
         * Installs the per-activity fragment injector first, then the download controller.
         */
        @Override
        public void inject(Object instance) {
            BroadcastPlayerActivity activity = (BroadcastPlayerActivity) instance;
            // Injector factories keyed by class: the app's activities and fragments, then this subcomponent's fragments.
            Map injectorFactories = appComponentImpl.injectorFactories();
            // Each of these six puts stores the value already held under its key. The resulting
            // map is equal in content to the root's.
            injectorFactories.put(app.home2.SearchFragment.class, searchFragmentSubcomponentFactoryProvider);
            injectorFactories.put(PlayerSeasonsSeriesFragment.class, playerSeasonsSeriesFragmentSubcomponentFactoryProvider);
            injectorFactories.put(app.collection.CollectionsFragment.class, collectionsFragmentSubcomponentFactoryProvider);
            injectorFactories.put(app.tariff.TariffsFragment.class, tariffsFragmentSubcomponentFactoryProvider);
            injectorFactories.put(app.payment.PaymentFragment.class, paymentFragmentSubcomponentFactoryProvider);
            injectorFactories.put(app.auth.AuthFragment.class, authFragmentSubcomponentFactoryProvider);
            // The map is rebuilt on every call to inject. Injecting the same activity again gives
            // it a new DispatchingAndroidInjector in place of the old one. The second argument is
            // the map keyed by class-name strings; every screen here is registered only by Class.
            activity.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
            // BroadcastPlayerActivity receives no api or amplitudeStats, only the dispatcher and
            // this cached downloader.
            activity.downloadController = appComponentImpl.updateDownloaderProvider.get();
        }
    }

    /**
     * Per-activity injector for OneReviewActivity. It owns one provider per fragment type and
     * installs a dispatching injector on the activity. Fragments attached to that activity are
     * then injected through the fragment injectors those providers hand out.
     */
    public static final class OneReviewActivitySubcomponentImpl implements AndroidInjector<OneReviewActivity> {
        public final OneReviewActivitySubcomponentImpl oneReviewActivitySubcomponentImpl = this;
        public final AppComponentImpl component;
        /**
         * All seven fields hold the root's providers unchanged, authCodeFragmentInjector included.
         * The Login and Player hosts differ, since each builds its own AuthCodeFragment factory.
         */
        public Provider<Object> reviewFragmentInjector;
        public Provider<Object> homeFragmentInjector;
        public Provider<Object> searchFragmentInjector;
        public Provider<Object> playerSeasonsSeriesFragmentInjector;
        public Provider<Object> collectionsFragmentInjector;
        public Provider<Object> paymentFragmentInjector;
        public Provider<Object> authCodeFragmentInjector;

        /**
         * The assignments must match the fragment keys put into the map in inject().
         */
        public OneReviewActivitySubcomponentImpl(AppComponentImpl component, OneReviewActivity activity) {
            this.component = component;
            reviewFragmentInjector = component.reviewProvider;
            homeFragmentInjector = component.homeProvider;
            searchFragmentInjector = component.searchProvider;
            playerSeasonsSeriesFragmentInjector = component.playerSeasonsSeriesProvider;
            collectionsFragmentInjector = component.collectionsProvider;
            paymentFragmentInjector = component.paymentProvider;
            authCodeFragmentInjector = component.authCodeProvider;
        }

        @Override
        public void inject(OneReviewActivity activity) {
            // The application's activity and fragment injectors plus the fragment injectors of this subcomponent.
            Map injectorFactories = component.injectorFactories();
            // These seven puts rewrite existing keys with the same values. The map
            // OneReviewActivity gets is the root's in content.
            injectorFactories.put(app.review.ReviewFragment.class, reviewFragmentInjector);
            injectorFactories.put(app.home.HomeFragment.class, homeFragmentInjector);
            injectorFactories.put(app.home2.SearchFragment.class, searchFragmentInjector);
            injectorFactories.put(PlayerSeasonsSeriesFragment.class, playerSeasonsSeriesFragmentInjector);
            injectorFactories.put(app.collection.CollectionsFragment.class, collectionsFragmentInjector);
            injectorFactories.put(app.payment.PaymentFragment.class, paymentFragmentInjector);
            injectorFactories.put(app.login.AuthCodeFragment.class, authCodeFragmentInjector);
            // With no string-keyed entries, only the class keys above take part in lookup.
            // This must be set before the activity's fragments ask to be injected. Otherwise they
            // find no dispatching injector on the activity.
            activity.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
            // downloadController is the only service field this subcomponent sets.
            activity.downloadController = component.updateDownloaderProvider.get();
        }
    }

    /**
     * serial.SerialFragment is the fragment keyed first in every fragment map, through
     * serialProvider. It is distinct from app.serial.SerialFragment despite the shared simple
     * name.
     */
    public static final class SerialFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        /**
         * The fragment argument is not stored. The dispatcher passes the same fragment again to
         * inject.
         */
        public SerialFragmentSubcomponent(AppComponentImpl appComponent, serial.SerialFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            serial.SerialFragment fragment = (serial.SerialFragment) instance;
            // factory is fetched from appStateProvider on each injection. checkUpdateHelper is the
            // cached ApkRepository that LaunchActivity and ProfileActivity also receive.
            fragment.factory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.apkRepositoryProvider.get();
        }
    }

    /**
     * Serves review.ReviewsGridFragment. Every host map except SerialActivity's holds this
     * provider under that key, and the injector sets only factory.
     */
    public static final class ReviewsGridFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public ReviewsGridFragmentSubcomponent(AppComponentImpl appComponent, review.ReviewsGridFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((review.ReviewsGridFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

    /**
     * Registered under app.review.ReviewFragment. OneReviewActivity's map keeps this same provider
     * under that key.
     */
    public static final class ReviewFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public ReviewFragmentSubcomponent(AppComponentImpl appComponent, app.review.ReviewFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.review.ReviewFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

    /**
     * PlayerActivity copies ratingProvider, so a RatingFragment under PlayerActivity also gets
     * this injector.
     */
    public static final class RatingFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public RatingFragmentSubcomponent(AppComponentImpl appComponent, rating.RatingFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((rating.RatingFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

    /**
     * HomeFragment receives the same pair as the list fragments: the factory and
     * checkUpdateHelper.
     */
    public static final class HomeFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public HomeFragmentSubcomponent(AppComponentImpl appComponent, app.home.HomeFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.home.HomeFragment fragment = (app.home.HomeFragment) instance;
            fragment.factory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.apkRepositoryProvider.get();
        }
    }

    /**
     * Sets factory and checkUpdateHelper, the same pair as HomeFragmentSubcomponent.
     */
    public static final class AllSerialsFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public AllSerialsFragmentSubcomponent(AppComponentImpl appComponent, app.films.filter.AllSerialsFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.films.filter.AllSerialsFragment fragment = (app.films.filter.AllSerialsFragment) instance;
            fragment.factory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.apkRepositoryProvider.get();
        }
    }

    /**
     * Serves app.films.filter.FilterFragment, not app.user.FiltersFragment. FiltersFragment is
     * served by FiltersFragmentSubcomponent with api and viewModelFactory instead.
     */
    public static final class FilterFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public FilterFragmentSubcomponent(AppComponentImpl appComponent, app.films.filter.FilterFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.films.filter.FilterFragment fragment = (app.films.filter.FilterFragment) instance;
            fragment.factory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.apkRepositoryProvider.get();
        }
    }

    /**
     * Neither PlayerActivity nor BroadcastPlayerActivity writes WatchFragment's key. A
     * WatchFragment under either of them is therefore injected by this class from the root entry.
     */
    public static final class WatchFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public WatchFragmentSubcomponent(AppComponentImpl appComponent, app.browse.WatchFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.browse.WatchFragment fragment = (app.browse.WatchFragment) instance;
            fragment.factory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.apkRepositoryProvider.get();
        }
    }

    /**
     * Registered under player.PlayerFragment. PlayerActivity's map writes this same provider under
     * that key.
     */
    public static final class PlayerFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public PlayerFragmentSubcomponent(AppComponentImpl appComponent, player.PlayerFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((player.PlayerFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

    /**
     * Every host that writes PlayerSeasonsSeriesFragment's key writes this same provider, except
     * SerialActivity, which writes its own.
     */
    public static final class PlayerSeasonsSeriesFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public PlayerSeasonsSeriesFragmentSubcomponent(AppComponentImpl appComponent, PlayerSeasonsSeriesFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((PlayerSeasonsSeriesFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

    /**
     * One of the three root fragment injectors that set api; BalanceFragment and FiltersFragment
     * are the other two. factory is set after api.
     */
    public static final class TariffsFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public TariffsFragmentSubcomponent(AppComponentImpl appComponent, app.tariff.TariffsFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.tariff.TariffsFragment fragment = (app.tariff.TariffsFragment) instance;
            fragment.api = appComponent.apiProvider.get();
            fragment.factory = appComponent.appStateProvider.get();
        }
    }

    /**
     * Five hosts write SearchFragment's key with this same provider: Main, Login, Player,
     * BroadcastPlayer and OneReview. SerialActivity writes its own SerialSearchFragmentInjector
     * instead.
     */
    public static final class SearchFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public SearchFragmentSubcomponent(AppComponentImpl appComponent, app.home2.SearchFragment fragment) {
            this.appComponent = appComponent;
        }

        /**
         * SearchFragment names its fields viewModelFactory and updateHelper; they receive the
         * ViewModelFactory and the ApkRepository. These assignments follow the fragment's
         * field names.
         */
        @Override
        public void inject(Object instance) {
            app.home2.SearchFragment fragment = (app.home2.SearchFragment) instance;
            fragment.viewModelFactory = appComponent.appStateProvider.get();
            fragment.updateHelper = appComponent.apkRepositoryProvider.get();
        }
    }

    /**
     * Sets the same pair as CollectionFragmentSubcomponent. CollectionsFragment and
     * CollectionFragment are separate keys with separate injectors.
     */
    public static final class CollectionsFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public CollectionsFragmentSubcomponent(AppComponentImpl appComponent, app.collection.CollectionsFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.collection.CollectionsFragment fragment = (app.collection.CollectionsFragment) instance;
            fragment.factory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.apkRepositoryProvider.get();
        }
    }

    /**
     * Serves paging.TranslationsFragment with factory and checkUpdateHelper. Only SerialActivity
     * replaces this entry.
     */
    public static final class TranslationsFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public TranslationsFragmentSubcomponent(AppComponentImpl appComponent, paging.TranslationsFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            paging.TranslationsFragment fragment = (paging.TranslationsFragment) instance;
            fragment.factory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.apkRepositoryProvider.get();
        }
    }

    /**
     * PlayerActivity copies collectionProvider, so a CollectionFragment under PlayerActivity uses
     * this injector as well.
     */
    public static final class CollectionFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public CollectionFragmentSubcomponent(AppComponentImpl appComponent, app.collection.CollectionFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.collection.CollectionFragment fragment = (app.collection.CollectionFragment) instance;
            fragment.factory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.apkRepositoryProvider.get();
        }
    }

    /**
     * Serves people.HumanInfoFragment with the same two fields as the list fragments.
     */
    public static final class HumanInfoFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public HumanInfoFragmentSubcomponent(AppComponentImpl appComponent, people.HumanInfoFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            people.HumanInfoFragment fragment = (people.HumanInfoFragment) instance;
            fragment.factory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.apkRepositoryProvider.get();
        }
    }

    /**
     * app.serial.SerialFragment is injected exactly like serial.SerialFragment further down, with
     * the factory and checkUpdateHelper. Keep the two in step if either fragment gains a field.
     */
    public static final class FilmDetailSerialFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public FilmDetailSerialFragmentSubcomponent(AppComponentImpl appComponent, app.serial.SerialFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.serial.SerialFragment fragment = (app.serial.SerialFragment) instance;
            fragment.factory = appComponent.appStateProvider.get();
            fragment.checkUpdateHelper = appComponent.apkRepositoryProvider.get();
        }
    }

    /**
     * Every host that writes PaymentFragment's key writes this same provider, except
     * SerialActivity, whose own injector also sets only factory. So PaymentFragment gets factory
     * and nothing else wherever it is shown.
     */
    public static final class PaymentFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public PaymentFragmentSubcomponent(AppComponentImpl appComponent, app.payment.PaymentFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.payment.PaymentFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

    /**
     * Sets factory only, as the SerialActivity injector for this fragment does.
     */
    public static final class PayFromBonusesFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public PayFromBonusesFragmentSubcomponent(AppComponentImpl appComponent, app.payment.PayFromBonusesFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.payment.PayFromBonusesFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

    public static final class AuthFragmentSubcomponent implements AndroidInjector {
        public AuthFragmentSubcomponent(AppComponentImpl appComponent, app.auth.AuthFragment fragment) {}

        @Override
        public void inject(Object instance) {
            app.auth.AuthFragment fragment = (app.auth.AuthFragment) instance;
        }
    }

    /**
     * Serves auth2.RegistrationFragment and sets only factory.
     */
    public static final class RegistrationFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public RegistrationFragmentSubcomponent(AppComponentImpl appComponent, auth2.RegistrationFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((auth2.RegistrationFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

    public static final class LoginFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public LoginFragmentSubcomponent(AppComponentImpl appComponent, app.login.LoginFragment fragment) {
            this.appComponent = appComponent;
        }

        /**
         * LoginFragment gets the factory and, in its appDependency field, the analytics.
         */
        @Override
        public void inject(Object instance) {
            app.login.LoginFragment fragment = (app.login.LoginFragment) instance;
            fragment.factory = appComponent.appStateProvider.get();
            fragment.appDependency = appComponent.analyticsProvider.get();
        }
    }

    /**
     * RecoveryFragment and RecoveryCodeFragment are separate keys with separate injectors, and
     * each sets only factory.
     */
    public static final class RecoveryFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public RecoveryFragmentSubcomponent(AppComponentImpl appComponent, app.auth2.RecoveryFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.auth2.RecoveryFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

    public static final class RecoveryCodeFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public RecoveryCodeFragmentSubcomponent(AppComponentImpl appComponent, app.auth2.RecoveryCodeFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.auth2.RecoveryCodeFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

    /**
     * Only factory is set. SerialActivity is the only host that replaces this key.
     */
    public static final class SuccessAuthFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public SuccessAuthFragmentSubcomponent(AppComponentImpl appComponent, app.auth.SuccessAuthFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.auth.SuccessAuthFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

    /**
     * Registered under app.payment2.BalanceFragment. Every host map except SerialActivity's keeps
     * this provider.
     */
    public static final class BalanceFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public BalanceFragmentSubcomponent(AppComponentImpl appComponent, app.payment2.BalanceFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.payment2.BalanceFragment fragment = (app.payment2.BalanceFragment) instance;
            fragment.api = appComponent.apiProvider.get();
            fragment.factory = appComponent.appStateProvider.get();
        }
    }

    /**
     * FiltersFragment receives both the api and the factory, which it names viewModelFactory.
     * Only these two fields are set.
     */
    public static final class FiltersFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public FiltersFragmentSubcomponent(AppComponentImpl appComponent, app.user.FiltersFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.user.FiltersFragment fragment = (app.user.FiltersFragment) instance;
            fragment.api = appComponent.apiProvider.get();
            fragment.viewModelFactory = appComponent.appStateProvider.get();
        }
    }

    /**
     * Like every fragment subcomponent here, this one takes no host subcomponent and pulls
     * everything from the app component, so the app-level map and every host's map share it.
     */
    public static final class AuthCodeFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        /**
         * Used under the root, MainActivity and OneReviewActivity. LoginActivity, PlayerActivity
         * and SerialActivity install their own AuthCodeFragment injectors, each setting the same
         * field.
         */
        public AuthCodeFragmentSubcomponent(AppComponentImpl appComponent, app.login.AuthCodeFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.login.AuthCodeFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

    // The per-host injectors: each sets the fields that the app-level injector of the same screen
    // sets. SerialActivityComponent hands out its own for all 28 fragments, PlayerActivity and
    // LoginActivity theirs for AuthCodeFragment. ProfileActivity and TariffsActivity take no
    // dispatching injector here, and PlayerActivity and BroadcastPlayerActivity register no
    // film detail or watch screen, so those copies (and the activity ones) are not created.
    public static final class CardsActivitySubcomponent implements AndroidInjector {
        public CardsActivitySubcomponent(AppComponentImpl appComponent, CardsActivity activity) {}

        @Override
        public void inject(Object instance) {
            CardsActivity activity = (CardsActivity) instance;
        }
    }

    public static final class BalanceActivitySubcomponent implements AndroidInjector {
        public BalanceActivitySubcomponent(AppComponentImpl appComponent, BalanceActivity activity) {}

        @Override
        public void inject(Object instance) {
            BalanceActivity activity = (BalanceActivity) instance;
        }
    }

    /**
     * Takes a ProfileActivitySubcomponentImpl but does not keep it. It sets only factory, from the
     * root.
     */
    public static final class ProfileActivityAuthCodeFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public ProfileActivityAuthCodeFragmentSubcomponent(AppComponentImpl appComponent, ProfileActivitySubcomponentImpl profileActivitySubcomponent, app.login.AuthCodeFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.login.AuthCodeFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

    /**
     * BalanceFragment is wired identically under ProfileActivity, TariffsActivity and
     * LoginActivity, with both api and factory. A new field on BalanceFragment has to be
     * added in all three places.
     */
    public static final class ProfileActivityBalanceFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public ProfileActivityBalanceFragmentSubcomponent(AppComponentImpl appComponent, ProfileActivitySubcomponentImpl profileActivitySubcomponent, app.payment2.BalanceFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.payment2.BalanceFragment fragment = (app.payment2.BalanceFragment) instance;
            fragment.api = appComponent.apiProvider.get();
            fragment.factory = appComponent.appStateProvider.get();
        }
    }

    /**
     * Sets only factory on PaymentFragment, matching PaymentFragmentSubcomponent.
     */
    public static final class ProfileActivityPaymentFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public ProfileActivityPaymentFragmentSubcomponent(AppComponentImpl appComponent, ProfileActivitySubcomponentImpl profileActivitySubcomponent, app.payment.PaymentFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.payment.PaymentFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

    /**
     * Sets the same three fields as ApkInstructionsActivityInjector.
     * ApkInstructionsActivitySubcomponentFactory returns ApkInstructionsActivityInjector.
     */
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
            activity.downloadController = downloader;
            // amplitudeStats comes from the same provider as on LoginActivity and LoginFragment.
            activity.amplitudeStats = appComponent.analyticsProvider.get();
        }
    }

    public static final class TariffsActivityBalanceFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public TariffsActivityBalanceFragmentSubcomponent(AppComponentImpl appComponent, TariffsActivitySubcomponentImpl tariffsActivitySubcomponent, app.payment2.BalanceFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            app.payment2.BalanceFragment fragment = (app.payment2.BalanceFragment) instance;
            fragment.api = appComponent.apiProvider.get();
            fragment.factory = appComponent.appStateProvider.get();
        }
    }

    /**
     * Sets only factory on PaymentFragment. The host subcomponent argument is not kept.
     */
    public static final class TariffsActivityPaymentFragmentSubcomponent implements AndroidInjector {
        public final AppComponentImpl appComponent;

        public TariffsActivityPaymentFragmentSubcomponent(AppComponentImpl appComponent, TariffsActivitySubcomponentImpl tariffsActivitySubcomponent, app.payment.PaymentFragment fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            ((app.payment.PaymentFragment) instance).factory = appComponent.appStateProvider.get();
        }
    }

    public static final class CardsActivityInjector implements AndroidInjector {

        public CardsActivityInjector(AppComponentImpl component, CardsActivity activity) {
        }

        @Override
        public void inject(Object o) {
            CardsActivity activity = (CardsActivity) o;
        }
    }

    public static final class BalanceActivityInjector implements AndroidInjector {

        public BalanceActivityInjector(AppComponentImpl component, BalanceActivity activity) {
        }

        @Override
        public void inject(Object o) {
            BalanceActivity activity = (BalanceActivity) o;
        }
    }

    /**
     * PlayerActivity's AuthCodeFragment injector. The host argument is not stored, and factory
     * comes from the root.
     */
    public static final class ChannelMemberInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public ChannelMemberInjector(AppComponentImpl component, PlayerActivitySubcomponentImpl playerSubcomponent, AuthCodeFragment authCodeFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((AuthCodeFragment) o).factory = component.appStateProvider.get();
        }
    }

    /**
     * Sets factory and checkUpdateHelper on SerialFragment from the root. The PlayerActivity
     * subcomponent argument is not kept.
     */
    public static final class PlayerFilmDetailFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerFilmDetailFragmentInjector(AppComponentImpl component, PlayerActivitySubcomponentImpl playerSubcomponent, SerialFragment filmDetailFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            SerialFragment fragment = (SerialFragment) o;
            fragment.factory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Sets the same two fields on WatchFragment as WatchFragmentSubcomponent, from the same root
     * providers.
     */
    public static final class PlayerWatchFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerWatchFragmentInjector(AppComponentImpl component, PlayerActivitySubcomponentImpl playerSubcomponent, WatchFragment watchFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            WatchFragment fragment = (WatchFragment) o;
            fragment.factory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Takes a BroadcastPlayerActivitySubcomponentImpl but reads only the root. The two fields
     * match FilmDetailSerialFragmentSubcomponent.
     */
    public static final class BroadcastFilmDetailFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public BroadcastFilmDetailFragmentInjector(AppComponentImpl component, BroadcastPlayerActivitySubcomponentImpl broadcastSubcomponent, SerialFragment filmDetailFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            SerialFragment fragment = (SerialFragment) o;
            fragment.factory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Same two fields as WatchFragmentSubcomponent. The broadcast subcomponent argument is
     * dropped.
     */
    public static final class BroadcastWatchFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public BroadcastWatchFragmentInjector(AppComponentImpl component, BroadcastPlayerActivitySubcomponentImpl broadcastSubcomponent, WatchFragment watchFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            WatchFragment fragment = (WatchFragment) o;
            fragment.factory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Wires AuthCodeFragment under the login host. It does exactly what ChannelMemberInjector
     * and SerialAuthCodeFragmentInjector do: only factory is set.
     */
    public static final class ReceiverInjector implements AndroidInjector {
        public final AppComponentImpl component;

        /**
         * The host argument is the LoginActivitySubcomponent passed as this from its lambda. It is
         * not stored.
         */
        public ReceiverInjector(AppComponentImpl component, LoginActivitySubcomponent hostSubcomponent, AuthCodeFragment authCodeFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((AuthCodeFragment) o).factory = component.appStateProvider.get();
        }
    }

    /**
     * SerialActivity's AuthCodeFragment injector. It sets only factory, like the Login and Player
     * versions.
     */
    public static final class SerialAuthCodeFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialAuthCodeFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, AuthCodeFragment authCodeFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((AuthCodeFragment) o).factory = component.appStateProvider.get();
        }
    }

    /**
     * Matches FiltersFragmentSubcomponent: api first, then viewModelFactory.
     */
    public static final class SerialFiltersFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialFiltersFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, FiltersFragment filtersFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            FiltersFragment fragment = (FiltersFragment) o;
            fragment.api = component.apiProvider.get();
            fragment.viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Wires BalanceFragment with api and factory. The serial component and the fragment
     * argument are not kept.
     */
    public static final class FavoritesInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public FavoritesInjector(AppComponentImpl component, SerialActivityComponent serialComponent, BalanceFragment balanceFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            BalanceFragment fragment = (BalanceFragment) o;
            fragment.api = component.apiProvider.get();
            fragment.factory = component.appStateProvider.get();
        }
    }

    /**
     * Sets only factory on SuccessAuthFragment.
     */
    public static final class SerialSuccessAuthFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialSuccessAuthFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, SuccessAuthFragment successAuthFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((SuccessAuthFragment) o).factory = component.appStateProvider.get();
        }
    }

    /**
     * Sets only factory on RecoveryCodeFragment.
     */
    public static final class SerialRecoveryCodeFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialRecoveryCodeFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, RecoveryCodeFragment recoveryCodeFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((RecoveryCodeFragment) o).factory = component.appStateProvider.get();
        }
    }

    /**
     * Sets only factory on RecoveryFragment.
     */
    public static final class SerialRecoveryFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialRecoveryFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, RecoveryFragment recoveryFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((RecoveryFragment) o).factory = component.appStateProvider.get();
        }
    }

    /**
     * LoginFragment is the one fragment here that receives the analytics, in its appDependency
     * field.
     */
    public static final class SerialLoginFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialLoginFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, LoginFragment loginFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            LoginFragment fragment = (LoginFragment) o;
            fragment.factory = component.appStateProvider.get();
            // The same provider fills amplitudeStats on the activities. It is read once per
            // injection.
            fragment.appDependency = component.analyticsProvider.get();
        }
    }

    /**
     * Sets only factory on RegistrationFragment.
     */
    public static final class SerialRegistrationFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialRegistrationFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, RegistrationFragment registrationFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((RegistrationFragment) o).factory = component.appStateProvider.get();
        }
    }

    public static final class SerialAuthFragmentInjector implements AndroidInjector {

        public SerialAuthFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, AuthFragment authFragment) {
        }

        @Override
        public void inject(Object o) {
            AuthFragment fragment = (AuthFragment) o;
        }
    }

    /**
     * Sets only factory on PayFromBonusesFragment.
     */
    public static final class SerialPayFromBonusesFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialPayFromBonusesFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, PayFromBonusesFragment payFromBonusesFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((PayFromBonusesFragment) o).factory = component.appStateProvider.get();
        }
    }

    /**
     * Sets only factory, as PaymentFragmentSubcomponent does.
     */
    public static final class SerialPaymentFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialPaymentFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, PaymentFragment paymentFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((PaymentFragment) o).factory = component.appStateProvider.get();
        }
    }

    /**
     * SerialActivityComponent registers this injector under app.serial.SerialFragment, through
     * filmDetailSerialFragmentProvider.
     */
    public static final class SerialFilmDetailFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialFilmDetailFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, SerialFragment filmDetailFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            SerialFragment fragment = (SerialFragment) o;
            fragment.factory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * HumanInfoFragment receives the same pair of fields as FilmDetailFragment: factory
     * and checkUpdateHelper.
     */
    public static final class SerialHumanInfoFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialHumanInfoFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, HumanInfoFragment humanInfoFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            HumanInfoFragment fragment = (HumanInfoFragment) o;
            fragment.factory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Wires CollectionFragment with factory and checkUpdateHelper. The serial component
     * and the fragment argument are not kept.
     */
    public static final class GroupMemberInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public GroupMemberInjector(AppComponentImpl component, SerialActivityComponent serialComponent, CollectionFragment collectionFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            CollectionFragment fragment = (CollectionFragment) o;
            fragment.factory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Same two fields as TranslationsFragmentSubcomponent, from the same root providers.
     */
    public static final class SerialTranslationsFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialTranslationsFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, TranslationsFragment translationsFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            TranslationsFragment fragment = (TranslationsFragment) o;
            fragment.factory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Same two fields as CollectionsFragmentSubcomponent. The serial component argument is not
     * kept.
     */
    public static final class SerialCollectionsFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialCollectionsFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, CollectionsFragment collectionsFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            CollectionsFragment fragment = (CollectionsFragment) o;
            fragment.factory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Uses SearchFragment's own field names, viewModelFactory and updateHelper, as
     * SearchFragmentSubcomponent does.
     */
    public static final class SerialSearchFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialSearchFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, SearchFragment searchFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            SearchFragment fragment = (SearchFragment) o;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.updateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * TariffsFragment gets api and factory, as BalanceFragment does.
     */
    public static final class SerialTariffsFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialTariffsFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, TariffsFragment tariffsFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            TariffsFragment fragment = (TariffsFragment) o;
            fragment.api = component.apiProvider.get();
            fragment.factory = component.appStateProvider.get();
        }
    }

    /**
     * Sets only factory on PlayerSeasonsSeriesFragment, using the application provider
     * even though it is built for the serial host.
     */
    public static final class PlayerSeasonsFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerSeasonsFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, PlayerSeasonsSeriesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((PlayerSeasonsSeriesFragment) o).factory = component.appStateProvider.get();
        }
    }

    /**
     * PlayerFragment receives only factory. Unlike WatchFragment, it gets no
     * checkUpdateHelper.
     */
    public static final class SerialPlayerFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialPlayerFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, PlayerFragment playerFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((PlayerFragment) o).factory = component.appStateProvider.get();
        }
    }

    /**
     * Same two fields as WatchFragmentSubcomponent and as the player and broadcast copies.
     */
    public static final class SerialWatchFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialWatchFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, WatchFragment watchFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            WatchFragment fragment = (WatchFragment) o;
            fragment.factory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Wires FilterFragment with factory and checkUpdateHelper.
     */
    public static final class SerialFilterFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialFilterFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, FilterFragment filterFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            FilterFragment fragment = (FilterFragment) o;
            fragment.factory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Wires AllSerialsFragment with factory and checkUpdateHelper.
     */
    public static final class SerialAllSerialsFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialAllSerialsFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, AllSerialsFragment allSerialsFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            AllSerialsFragment fragment = (AllSerialsFragment) o;
            fragment.factory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Wires HomeFragment with factory and checkUpdateHelper.
     */
    public static final class SerialHomeFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialHomeFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, HomeFragment homeFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            HomeFragment fragment = (HomeFragment) o;
            fragment.factory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Sets only factory on RatingFragment.
     */
    public static final class SerialRatingFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialRatingFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, RatingFragment ratingFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((RatingFragment) o).factory = component.appStateProvider.get();
        }
    }

    /**
     * Sets only factory on ReviewFragment.
     */
    public static final class SerialReviewFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialReviewFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, ReviewFragment reviewFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((ReviewFragment) o).factory = component.appStateProvider.get();
        }
    }

    /**
     * Sets only factory on ReviewsGridFragment, as the root's ReviewsGridFragmentSubcomponent
     * does.
     */
    public static final class SerialReviewsGridFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialReviewsGridFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, ReviewsGridFragment reviewsGridFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((ReviewsGridFragment) o).factory = component.appStateProvider.get();
        }
    }

    /**
     * Wires SerialFragment with factory and checkUpdateHelper. Both values come from the
     * application component, not from the serial subcomponent passed in.
     */
    public static final class SerialActivitySerialFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialActivitySerialFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, serial.SerialFragment serialFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            serial.SerialFragment fragment = (serial.SerialFragment) o;
            fragment.factory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }
}
