/*
 * A Provider that creates a new object on every get from a single wrapped provider, with the kind
 * selecting the class. Kinds 1 to 5 build view models that take an Api, kind 0 builds a
 * ViewModelFactory from a Map, and any other kind builds Analytics from an Application. The
 * wrapped value is cast to the type the chosen kind needs, so a mismatch surfaces as a
 * ClassCastException inside get.
 */
package app.di;

import android.app.Application;

import app.analytics.Analytics;
import app.payment.PayFromBonusesViewModel;
import app.tariff.TariffsViewModel;
import app.user.CardsViewModel;

import javax.inject.Provider;

import innova.films.android.tv.network.Api;

import java.util.Map;

import viewmodel.ViewModelFactory;

public final class ServiceProvider implements Provider {
    public final int kind;
    public final Provider source;

    public ServiceProvider(Provider source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        Object vm;
        switch (this.kind) {
            default:
                vm = new Analytics((Application)this.source.get());
                break;
            case 5:
                vm = new TariffsViewModel((Api)this.source.get());
                break;
            case 4:
                vm = new PayFromBonusesViewModel((Api)this.source.get());
                break;
            case 3:
                vm = new app.review.ReviewViewModel((Api)this.source.get());
                break;
            case 2:
                vm = new review.ReviewsViewModel((Api)this.source.get());
                break;
            case 1:
                vm = new CardsViewModel((Api)this.source.get());
                break;
            case 0:
                // The Map is passed on as a raw type, so its key and value types are not checked
                // here.
                vm = new ViewModelFactory((Map)this.source.get());
                break;
        }

        return vm;
    }
}
