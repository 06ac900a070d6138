package app.di2;

import android.app.Application;

import app.analytics.Analytics;
import app.download.ApkRepository;
import app.network.interceptor.MiscFactory;
import app.network.interceptor.NetworkInterceptors;
import app.network.interceptor.ServiceFactory;
import apk.ApkModule;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import innova.films.android.tv.App;
import innova.films.android.tv.network.Api;
import innova.films.android.tv.ui.activity.LaunchActivity;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import javax.inject.Provider;
import modules.NetworkDependenciesProvider;
import network.init.InitDataLoader;
import remote.ConfigModule;

/**
 * Root of the injection graph. It holds one provider per injectable activity and fragment type,
 * plus the providers of the shared services. Every nested subcomponent keeps a
 * reference to this instance and reads its dependencies from here, so no nested class owns a
 * dependency of its own.
 */
public final class AppComponentImpl {
    public final Application application;
    public Provider<Object> launchActivityInjectorFactoryProvider;
    public Provider<Api> apiProvider;
    public Provider<InitDataLoader> initDataLoaderProvider;
    public Provider<ApkRepository> apkRepositoryProvider;
    public Provider<Analytics> analyticsProvider;

    private AppComponentImpl(Application application) {
        this.application = application;
        NetworkInterceptors networkModule = new NetworkInterceptors();
        Provider<Application> applicationProvider = () -> application;
        Provider remoteConfigProvider = DoubleCheck.provider(new MiscFactory(networkModule, 0));
        Provider clientProvider = DoubleCheck.provider(
                new NetworkDependenciesProvider(networkModule, applicationProvider, remoteConfigProvider, 0));
        Provider retrofitProvider = DoubleCheck.provider(
                new NetworkDependenciesProvider(networkModule, new MiscFactory(networkModule, 1), clientProvider, 1));
        apiProvider = DoubleCheck.provider(new ServiceFactory(networkModule, retrofitProvider, 0));
        apkRepositoryProvider = DoubleCheck.provider(new ServiceFactory(new ApkModule(), apiProvider, 2));
        initDataLoaderProvider = DoubleCheck.provider(new ServiceFactory(new ConfigModule(), remoteConfigProvider, 3));
        analyticsProvider = DoubleCheck.provider(() -> new Analytics(application));
        launchActivityInjectorFactoryProvider = () -> new LaunchActivityInjectorFactory(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Application application;

        public Builder application(Application application) {
            this.application = Objects.requireNonNull(application);
            return this;
        }

        public AppComponentImpl build() {
            return new AppComponentImpl(application);
        }
    }

    /**
     * Gives the application the injector that every activity's injection goes through, keyed by
     * the activity's exact class.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void inject(App app) {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new HashMap<>();
        injectorFactories.put(LaunchActivity.class, (Provider) launchActivityInjectorFactoryProvider);
        app.dispatchingAndroidInjector =
                DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
    }

    /**
     * This factory has no parent component. It builds the subcomponent for LaunchActivity from
     * objectFactory and the activity.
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

        public LaunchActivitySubcomponentImpl(AppComponentImpl component, LaunchActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(LaunchActivity activity) {
            activity.api = component.apiProvider.get();
            activity.firebaseConfigHelper = component.initDataLoaderProvider.get();
            activity.checkUpdateHelper = component.apkRepositoryProvider.get();
            activity.amplitudeStats = component.analyticsProvider.get();
        }
    }
}
