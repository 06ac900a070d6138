package app.network.interceptor;

import android.app.Application;

import apk.ApkModule;

import network.init.InitDataLoader;

import app.download.ApkRepository;
import app.download.UpdateDownloader;

import db.Intrinsics;

import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.socket.StreamSocketImpl;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Objects;

import remote.ConfigModule;

import zg.t_2;
import zg.y_2;
import zg.z_2;

/**
 * Provider whose get() picks what to build from $schedulerFactory: 0 the Api proxy, 1
 * UpdateDownloader, 2 ApkRepository, 3 InitDataLoader, any other value StreamSocketImpl. Every
 * call builds a new object.
 */
public final class ServiceFactory implements ef.a_2 {
    public final int $schedulerFactory;
    public final Object $serviceLocator;
    public final ef.a_2 localLogInterceptorProvider;

    public ServiceFactory(Object obj, ef.a_2 instanceProvider, int $schedulerFactory) {
        this.$schedulerFactory = $schedulerFactory;
        this.$serviceLocator = obj;
        this.localLogInterceptorProvider = instanceProvider;
    }

    @Override
    public Object get() {
        switch (this.$schedulerFactory) {
            case 0:
                NetworkInterceptors this_with = (NetworkInterceptors) this.$serviceLocator;
                // The dependency is fetched before the owner and argument checks run, so a failing
                // provider throws before any of them.
                z_2 retrofit = (z_2) this.localLogInterceptorProvider.get();
                Objects.requireNonNull(this_with);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // Validates the Api interface before building its proxy
                if (!Api.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                // Breadth-first walk over Api and every interface it extends. The first generic
                // one found is rejected, and the message names Api when the generic one is a
                // parent.
                ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
                check.add(Api.class);
                while (!check.isEmpty()) {
                    Class<?> candidate = check.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                        message.append(candidate.getName());
                        if (candidate != Api.class) {
                            message.append(" which is an interface of ");
                            message.append(Api.class.getName());
                        }
                        throw new IllegalArgumentException(message.toString());
                    }
                    Collections.addAll(check, candidate.getInterfaces());
                }
                // When retrofit.f is set, every declared method is handed to retrofit.b before the
                // proxy exists. Static methods are skipped, and so are default methods when
                // platform.a is true.
                if (retrofit.f) {
                    t_2 platform = t_2.c;
                    for (Method method : Api.class.getDeclaredMethods()) {
                        if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                            retrofit.b(method);
                        }
                    }
                }
                // All Api calls on the returned object go to the y_2 handler built from this
                // retrofit and Api.class.
                Object proxy = Proxy.newProxyInstance(Api.class.getClassLoader(), new Class[]{Api.class},
                        new y_2(retrofit, Api.class));
                Api createApi = (Api) proxy;
                // Each call replaces the instance stored for token updates, so the most recently
                // built proxy is the one used there.
                Api.Companion.setApiForTokenUpdate(createApi);
                Intrinsics.checkNotNullExpressionValue(createApi, "retrofit.create(Api::cla…okenUpdate = it\n        }");
                Api api = createApi;
                return api;
            case 1:
                Intrinsics this_with2 = (Intrinsics) this.$serviceLocator;
                Application application = (Application) this.localLogInterceptorProvider.get();
                Objects.requireNonNull(this_with2);
                Intrinsics.checkNotNullParameter(application, "app");
                UpdateDownloader updateDownloader = new UpdateDownloader(application);
                return updateDownloader;
            case 2:
                ApkModule this_with3 = (ApkModule) this.$serviceLocator;
                Api api2 = (Api) this.localLogInterceptorProvider.get();
                Objects.requireNonNull(this_with3);
                Intrinsics.checkNotNullParameter(api2, "api");
                ApkRepository apkRepository = new ApkRepository(api2);
                return apkRepository;
            case 3:
                ConfigModule this_with4 = (ConfigModule) this.$serviceLocator;
                h9.c_2 firebaseRemoteConfig = (h9.c_2) this.localLogInterceptorProvider.get();
                Objects.requireNonNull(this_with4);
                Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "firebaseRemoteConfig");
                InitDataLoader initDataLoader = new InitDataLoader(firebaseRemoteConfig);
                return initDataLoader;
            // Every value other than 0 to 3 lands here, including negative ones.
            default:
                Intrinsics this_with5 = (Intrinsics) this.$serviceLocator;
                Application application2 = (Application) this.localLogInterceptorProvider.get();
                Objects.requireNonNull(this_with5);
                Intrinsics.checkNotNullParameter(application2, "application");
                StreamSocketImpl streamSocketImpl = new StreamSocketImpl(application2);
                return streamSocketImpl;
        }
    }
}
