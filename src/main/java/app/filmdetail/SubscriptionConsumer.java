/*
 * Records DetailViewModel's subscription state and then loads the stream for the stored slug: mode
 * 0 handles the Response, any other mode the error. Both paths set lastLegalState before calling
 * loadStreamBySlug, so the stream is loaded even when the subscription request fails.
 */
package app.filmdetail;

import innova.films.android.tv.network.backmodels.base.FullSubscriptionSerializer;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public final class SubscriptionConsumer implements Consumer<Object> {
    public final int mode;
    public final DetailViewModel owner;
    public final String slug;

    public SubscriptionConsumer(DetailViewModel owner, String slug, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.slug = slug;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0: {
                DetailViewModel detailViewModel = this.owner;
                String str = this.slug;
                Response response = (Response) obj;
                FullSubscriptionSerializer it = (FullSubscriptionSerializer) response.body();
                // Only a non-null body decides the state; Retrofit gives a null body for
                // unsuccessful responses, and then the state is FALSE, the same as on an error.
                detailViewModel.lastLegalState = it != null ? Boolean.valueOf(it.isActive()) : Boolean.FALSE;
                detailViewModel.loadStreamBySlug(str);
                return;
            }
            default: {
                DetailViewModel viewModel = this.owner;
                String slug = this.slug;
                Throwable th = (Throwable) obj;
                // An error is treated like an inactive subscription.
                viewModel.lastLegalState = Boolean.FALSE;
                viewModel.loadStreamBySlug(slug);
                return;
            }
        }
    }
}
