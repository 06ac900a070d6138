/*
 * Turns the outcome of a subscription request into a Boolean in the home view model's
 * loadingState, then runs a follow-up callback. A successful response stores whether the
 * subscription is active, and a failure stores false, so both paths set a value.
 */
package app.home;

import db.Intrinsics;
import functions.Function0;
import innova.films.android.tv.network.backmodels.base.FullSubscriptionSerializer;
import retrofit.Response;
import rx.Consumer;

public final class SubscriptionResultHandler implements Consumer {
    // 0 handles a subscription response, anything else handles a failure
    public final int classId;
    public final Function0 one;
    public final HomeViewModel two;

    public SubscriptionResultHandler(HomeViewModel homeViewModel, Function0 actionCallback, int i) {
        this.classId = i;
        this.two = homeViewModel;
        this.one = actionCallback;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                HomeViewModel homeViewModel = this.two;
                Function0 actionCallback = this.one;
                Response response = (Response) obj;
                Intrinsics.checkNotNullParameter(homeViewModel, "this$0");
                Intrinsics.checkNotNullParameter(actionCallback, "$action");
                // A response with no body counts as inactive, so false is stored rather than null.
                FullSubscriptionSerializer subscription = (FullSubscriptionSerializer) response.body;
                homeViewModel.loadingState.setValue(subscription != null ? Boolean.valueOf(subscription.isActive()) : Boolean.FALSE);
                // In both branches the callback runs after loadingState is set, so it can read the
                // new value.
                actionCallback.invoke();
                return;
            default:
                HomeViewModel homeViewModel2 = this.two;
                Function0 actionCallback2 = this.one;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(homeViewModel2, "this$0");
                Intrinsics.checkNotNullParameter(actionCallback2, "$action");
                homeViewModel2.loadingState.setValue(Boolean.FALSE);
                actionCallback2.invoke();
                return;
        }
    }
}
