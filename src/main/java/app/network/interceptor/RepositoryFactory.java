/*
 * Creates either an AppService or a SubscriptionManager, both from the same pair of providers: the
 * first yields the Api and the second the Application. The integer chosen at construction picks
 * the product, 0 for AppService and anything else for SubscriptionManager. The module object is
 * cast to the type its case expects.
 */
package app.network.interceptor;

import analytics.Analytics;

import android.app.Application;

import app.download.SubscriptionManager;

import db.Intrinsics;

import innova.films.android.tv.network.Api;

import java.util.Objects;

import service.AppService;

public final class RepositoryFactory implements ef.a_2 {
    public final int $schedulerFactory;
    public final Object $serviceLocator;
    public final ef.a_2 apiProvider;
    public final ef.a_2 applicationProvider;

    public RepositoryFactory(Object obj, ef.a_2 instanceProvider, ef.a_2 instanceProvider2, int $schedulerFactory) {
        this.$schedulerFactory = $schedulerFactory;
        this.$serviceLocator = obj;
        this.apiProvider = instanceProvider;
        this.applicationProvider = instanceProvider2;
    }

    @Override
    public Object get() {
        switch (this.$schedulerFactory) {
            case 0:
                // Both providers are resolved on every call, before any check runs, so each get()
                // yields a new service built from whatever they return at that moment.
                Intrinsics this_with = (Intrinsics) this.$serviceLocator;
                Api api = (Api) this.apiProvider.get();
                Application app = (Application) this.applicationProvider.get();
                Objects.requireNonNull(this_with);
                Intrinsics.checkNotNullParameter(api, "api");
                Intrinsics.checkNotNullParameter(app, "app");
                AppService appService = new AppService(api, app);
                return appService;
            default:
                // A module object that is not an Analytics throws ClassCastException here.
                Analytics this_with2 = (Analytics) this.$serviceLocator;
                Api api2 = (Api) this.apiProvider.get();
                Application app2 = (Application) this.applicationProvider.get();
                Objects.requireNonNull(this_with2);
                Intrinsics.checkNotNullParameter(api2, "api");
                Intrinsics.checkNotNullParameter(app2, "app");
                SubscriptionManager subscriptionManager = new SubscriptionManager(api2, app2);
                return subscriptionManager;
        }
    }
}
