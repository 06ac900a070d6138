/*
 * Builds one of four network objects on each get() call, chosen by the integer given at
 * construction: a Firebase Remote Config instance with no fetch throttling, a default Gson, a
 * UrlRequest, or an OkHttp client that logs requests. The stored module object is only
 * null-checked and never used otherwise.
 */
package app.network.interceptor;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.GsonBuilder;

import innova.films.android.tv.network.UrlRequest;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class MiscFactory implements Provider {
    /**
     * Selects the product: 0, 1 and 2 pick the first three cases, and any other value falls
     * through to the OkHttp client.
     */
    public final int $schedulerFactory;
    /**
     * Cases 0 to 2 cast it to NetworkInterceptors, so another type there throws
     * ClassCastException; the default case only requires it to be non-null.
     */
    public final Object $serviceLocator;

    public MiscFactory(Object obj, int $schedulerFactory) {
        this.$schedulerFactory = $schedulerFactory;
        this.$serviceLocator = obj;
    }

    @Override
    public Object get() {
        switch (this.$schedulerFactory) {
            case 0:
                Objects.requireNonNull((NetworkInterceptors) this.$serviceLocator);
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
                FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                // An interval of 0 lets every fetch reach the server instead of reusing cached
                // values; the settings task is not awaited, so the instance is returned before it
                // completes.
                settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
                FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
                remoteConfig.setConfigSettingsAsync(configSettings);
                return remoteConfig;
            case 1:
                Objects.requireNonNull((NetworkInterceptors) this.$serviceLocator);
                // Builds the JSON parser with its default settings
                return new GsonBuilder().create();
            case 2:
                Objects.requireNonNull((NetworkInterceptors) this.$serviceLocator);
                UrlRequest urlRequest = new UrlRequest();
                return urlRequest;
            default:
                Objects.requireNonNull(this.$serviceLocator);
                HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // BASIC logs request and response lines only, not headers or bodies.
                logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                builder.addInterceptor(logInterceptor);
                return builder.build();
        }
    }
}
