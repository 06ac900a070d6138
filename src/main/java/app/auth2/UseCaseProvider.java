package app.auth2;

import app.analytics.Analytics;

import app.download.SubscriptionManager;

import app.serial.SeriesViewModel;

import di.ServiceFactory;

import ef.a_2;

import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.socket.StreamSocketImpl;

import paging.TranslationsViewModel;

/**
 * Builds a new view model on each get() from three providers. kind decides the class and so what
 * type each provider must yield.
 */
public final class UseCaseProvider implements a_2 {
    public final a_2 apiProvider;
    public final int kind;
    public final a_2 secondProvider;
    public final a_2 thirdProvider;

    /**
     * kind is the last argument here, unlike the field order.
     */
    public UseCaseProvider(a_2 apiProvider, a_2 secondProvider, a_2 thirdProvider, int kind) {
        this.kind = kind;
        this.apiProvider = apiProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        Object viewModel;
        switch (this.kind) {
            // Every kind outside 0 to 2 lands here. The second and third providers must then yield
            // SubscriptionManager and Analytics, or the casts throw.
            default:
                viewModel = new TranslationsViewModel(
                        (Api)this.apiProvider.get(),
                        (SubscriptionManager)this.secondProvider.get(),
                        (Analytics)this.thirdProvider.get()
                );
                break;
            // For kind 2 the provider roles shift: the second is the stream socket and the third
            // the subscription manager.
            case 2:
                viewModel = new SeriesViewModel(
                        (Api)this.apiProvider.get(),
                        (StreamSocketImpl)this.secondProvider.get(),
                        (SubscriptionManager)this.thirdProvider.get()
                );
                break;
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
