/*
 * A javax.inject Provider that builds a new view model on every get call, choosing the class by
 * kind and filling its three constructor arguments from the three wrapped providers in order. Kind
 * 0 builds ResetCodeViewModel, 1 ValidateUserViewModel, 2 SeriesViewModel, and any other kind
 * TranslationsViewModel. The first provider must supply an Api for every kind, while the types
 * expected from the second and third differ per kind. Wiring a provider of the wrong type
 * therefore fails with ClassCastException when get runs, not at construction.
 */
package app.auth2;

import app.analytics.Analytics;

import app.download.SubscriptionManager;

import app.serial.SeriesViewModel;

import di.ServiceFactory;

import javax.inject.Provider;

import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.socket.StreamSocketImpl;

import paging.TranslationsViewModel;

public final class UseCaseProvider implements Provider {
    public final Provider apiProvider;
    public final int kind;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public UseCaseProvider(Provider apiProvider, Provider secondProvider, Provider thirdProvider, int kind) {
        this.kind = kind;
        this.apiProvider = apiProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        Object viewModel;
        switch (this.kind) {
            // Any kind other than 0, 1 or 2 expects a SubscriptionManager second and Analytics
            // third.
            default:
                viewModel = new TranslationsViewModel(
                        (Api)this.apiProvider.get(),
                        (SubscriptionManager)this.secondProvider.get(),
                        (Analytics)this.thirdProvider.get()
                );
                break;
            // Only kind 2 expects a StreamSocketImpl second and a SubscriptionManager third.
            case 2:
                viewModel = new SeriesViewModel(
                        (Api)this.apiProvider.get(),
                        (StreamSocketImpl)this.secondProvider.get(),
                        (SubscriptionManager)this.thirdProvider.get()
                );
                break;
            // Kinds 0 and 1 share one wiring: a ServiceFactory second and Analytics third.
            case 1:
                viewModel = new ValidateUserViewModel(
                        (Api)this.apiProvider.get(),
                        (ServiceFactory)this.secondProvider.get(),
                        (Analytics)this.thirdProvider.get()
                );
                break;
            case 0:
                viewModel = new ResetCodeViewModel(
                        (Api)this.apiProvider.get(),
                        (ServiceFactory)this.secondProvider.get(),
                        (Analytics)this.thirdProvider.get()
                );
                break;
        }

        return viewModel;
    }
}
