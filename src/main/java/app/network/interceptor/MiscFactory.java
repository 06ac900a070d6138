package app.network.interceptor;

import db.Intrinsics;

import ig.x_2;

import innova.films.android.tv.network.UrlRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import k9.t_2;
import k9.w;

import q6.j_2;

/**
 * Provider without injected dependencies. 0 builds the remote config, 1 the JSON parser, 2 a
 * UrlRequest, and any other value the HTTP client.
 */
public final class MiscFactory implements ef.a_2 {
    public final int $schedulerFactory;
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
                // Called before the component lookup on the next line.
                w7.d appInstance = w7.d.b();
                appInstance.a();
                h9.c_2 remoteConfig = ((h9.g_2) appInstance.d_4.a(h9.g_2.class)).c();
                Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
                h9.d.b_2 settingsBuilder = new h9.d.b_2();
                settingsBuilder.a = 0L;
                h9.d configSettings = new h9.d(settingsBuilder, null);
                j_2.c(remoteConfig.b, new h9.a_2(remoteConfig, configSettings, 0));
                return remoteConfig;
            case 1:
                Objects.requireNonNull((NetworkInterceptors) this.$serviceLocator);
                // Builds the JSON parser with its default settings
                m9.i_2 excluder = m9.i_2.v;
                t_2 defaultPolicy = t_2.DEFAULT;
                k9.b_2 identityPolicy = k9.b_2.IDENTITY;
                HashMap map = new HashMap<>();
                ArrayList<w> factories = new ArrayList<>();
                ArrayList<w> hierarchyFactories = new ArrayList<>();
                // Both lists are always empty here, so capacity is 0 + 0 + 3 = 3 and allFactories
                // stays empty. The reversals only change anything if entries are added above.
                int size = factories.size();
                int capacity = hierarchyFactories.size() + size + 3;
                ArrayList<w> allFactories = new ArrayList<>(capacity);
                allFactories.addAll(factories);
                Collections.reverse(allFactories);
                ArrayList<w> reversedHierarchy = new ArrayList<>(hierarchyFactories);
                Collections.reverse(reversedHierarchy);
                allFactories.addAll(reversedHierarchy);
                return new k9.i_2(excluder, identityPolicy, map, false, false, false, true, false, false, false,
                        defaultPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);
            case 2:
                Objects.requireNonNull((NetworkInterceptors) this.$serviceLocator);
                UrlRequest urlRequest = new UrlRequest();
                return urlRequest;
            default:
                Objects.requireNonNull((Intrinsics) this.$serviceLocator);
                vg.b_2 logInterceptor = new vg.b_2(null, 1);
                x_2.a_2 builder = new x_2.a_2();
                // The interceptor is configured before it is added to the builder's list, and the
                // client is built only after that.
                logInterceptor.b = 2;
                builder.c.add(logInterceptor);
                return new x_2(builder);
        }
    }
}
