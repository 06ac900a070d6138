package modules;

import android.app.Application;

import app.network.interceptor.AuthHeaderInterceptor;
import app.network.interceptor.DeviceHeaderInterceptor;
import app.network.interceptor.NetworkInterceptors;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import innova.films.android.tv.network.BaseUrlKt;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provider for the Api's HTTP stack from the network module (NetworkInterceptors): 0 builds the
 * OkHttpClient from the Application and the Remote Config, any other value the Retrofit from the
 * Gson and that client. Every call builds a new object.
 */
public final class NetworkDependenciesProvider implements Provider {
    public final int $schedulerFactory;
    public final Object $serviceLocator;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public NetworkDependenciesProvider(Object obj, Provider instanceProvider, Provider instanceProvider2, int $schedulerFactory) {
        this.$schedulerFactory = $schedulerFactory;
        this.$serviceLocator = obj;
        this.firstProvider = instanceProvider;
        this.secondProvider = instanceProvider2;
    }

    @Override
    public Object get() {
        NetworkInterceptors this_with = (NetworkInterceptors) this.$serviceLocator;
        switch (this.$schedulerFactory) {
            case 0:
                Application application = (Application) this.firstProvider.get();
                FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.secondProvider.get();
                Objects.requireNonNull(this_with);
                Intrinsics.checkNotNullParameter(application, "application");
                Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
                // The request is rewritten and given its headers first; the envelope is unwrapped
                // last, so that interceptor sees the server's own answer.
                return new OkHttpClient.Builder()
                        .addInterceptor(this_with.new HostRewriteInterceptor(remoteConfig))
                        .addInterceptor(new AuthHeaderInterceptor())
                        .addInterceptor(new DeviceHeaderInterceptor())
                        .addInterceptor(this_with.new ExceptionPassInterceptor())
                        .addInterceptor(this_with.new ResponseUnwrapInterceptor())
                        .build();
            default:
                Gson gson = (Gson) this.firstProvider.get();
                OkHttpClient client = (OkHttpClient) this.secondProvider.get();
                Objects.requireNonNull(this_with);
                Intrinsics.checkNotNullParameter(gson, "gson");
                Intrinsics.checkNotNullParameter(client, "client");
                // The base address is the HOST placeholder: HostRewriteInterceptor puts the Remote
                // Config host in its place on every request.
                return new Retrofit.Builder()
                        .baseUrl(BaseUrlKt.HOST + BaseUrlKt.PATH)
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
        }
    }
}
