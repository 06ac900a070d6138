/*
 * Creates one of five network or update services from a single wrapped provider whose expected
 * type changes with the case: a Retrofit for the Api proxy, an Application for UpdateDownloader
 * and StreamSocketImpl, an Api for ApkRepository and a FirebaseRemoteConfig for InitDataLoader.
 * The constructor's integer picks the case, so the provider must be wired with the matching type
 * or the cast fails with ClassCastException. The module object is only cast or null-checked.
 */
package app.network.interceptor;

import android.app.Application;

import apk.ApkModule;

import network.init.InitDataLoader;

import app.download.ApkRepository;
import app.download.UpdateDownloader;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.socket.StreamSocketImpl;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import remote.ConfigModule;

import retrofit2.Retrofit;

public final class ServiceFactory implements Provider {
    public final int $schedulerFactory;
    public final Object $serviceLocator;
    /**
     * Supplies the single dependency of the selected case; its element type differs per case.
     */
    public final Provider localLogInterceptorProvider;

    public ServiceFactory(Object obj, Provider instanceProvider, int $schedulerFactory) {
        this.$schedulerFactory = $schedulerFactory;
        this.$serviceLocator = obj;
        this.localLogInterceptorProvider = instanceProvider;
    }

    @Override
    public Object get() {
        switch (this.$schedulerFactory) {
            case 0:
                NetworkInterceptors this_with = (NetworkInterceptors) this.$serviceLocator;
                Retrofit retrofit = (Retrofit) this.localLogInterceptorProvider.get();
                Objects.requireNonNull(this_with);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // Retrofit checks that Api is a non-generic interface and returns its proxy; every
                // Api call on it becomes an HTTP call of this retrofit.
                Api createApi = retrofit.create(Api.class);
                // Each call passes its new proxy to Api.Companion.setApiForTokenUpdate before
                // returning it, so that setter sees every proxy this factory creates.
                Api.Companion.setApiForTokenUpdate(createApi);
                Intrinsics.checkNotNullExpressionValue(createApi, "retrofit.create(Api::cla…okenUpdate = it\n        }");
                Api api = createApi;
                return api;
            case 1:
                // This case and the default one accept a locator of any type; only its
                // non-nullness is checked.
                Object this_with2 = this.$serviceLocator;
                Application application = (Application) this.localLogInterceptorProvider.get();
                Objects.requireNonNull(this_with2);
                Intrinsics.checkNotNullParameter(application, "app");
                UpdateDownloader updateDownloader = new UpdateDownloader(application);
                return updateDownloader;
            case 2:
                ApkModule this_with3 = (ApkModule) this.$serviceLocator;
                // Expects an Api, such as the proxy that case 0 returns.
                Api api2 = (Api) this.localLogInterceptorProvider.get();
                Objects.requireNonNull(this_with3);
                Intrinsics.checkNotNullParameter(api2, "api");
                ApkRepository apkRepository = new ApkRepository(api2);
                return apkRepository;
            case 3:
                ConfigModule this_with4 = (ConfigModule) this.$serviceLocator;
                // Expects the kind of object that MiscFactory's case 0 produces.
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.localLogInterceptorProvider.get();
                Objects.requireNonNull(this_with4);
                Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "firebaseRemoteConfig");
                InitDataLoader initDataLoader = new InitDataLoader(firebaseRemoteConfig);
                return initDataLoader;
            default:
                Object this_with5 = this.$serviceLocator;
                Application application2 = (Application) this.localLogInterceptorProvider.get();
                Objects.requireNonNull(this_with5);
                Intrinsics.checkNotNullParameter(application2, "application");
                StreamSocketImpl streamSocketImpl = new StreamSocketImpl(application2);
                return streamSocketImpl;
        }
    }
}
