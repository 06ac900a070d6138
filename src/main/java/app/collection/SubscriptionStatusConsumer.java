package app.collection;

import androidx.lifecycle.q_2;

import innova.films.android.tv.network.backmodels.base.FullSubscriptionSerializer;

import zg.x_2;

/**
 * Case 0 handles a subscription response; any other caseId handles a failure. Both set the
 * subscription state before calling action.
 */
public final class SubscriptionStatusConsumer implements pd.c_2 {

    public SubscriptionStatusConsumer(HomePageViewModel presenter, rf.a_2 action, int caseId) {
        this.caseId = caseId;
        this.presenter = presenter;
        this.action = action;

    }

    public final int caseId;
    public final rf.a_2 action;
    public final HomePageViewModel presenter;

    @Override
    public final void d(Object object) {
        switch (caseId) {
            case 0: {
                HomePageViewModel viewModel = presenter;
                rf.a_2 callback = action;
                x_2 response = (x_2) object;
                db.i_2.t(viewModel, "this$0");
                db.i_2.t(callback, "$action");
                q_2<Boolean> subscription = viewModel.mutableSubscription;
                FullSubscriptionSerializer fullSubscriptionSerializer = (FullSubscriptionSerializer) response.b;
                // A response without a body counts as not subscribed.
                subscription.k(fullSubscriptionSerializer != null ? fullSubscriptionSerializer.isActive() : false);
                // Runs only after the new state is posted, so the action sees it.
                callback.d();


                return;
            }
            default: {
                HomePageViewModel failedViewModel = presenter;
                rf.a_2 failedCallback = action;
                db.i_2.t(failedViewModel, "this$0");
                db.i_2.t(failedCallback, "$action");
                // Any failure is treated as no active subscription.
                failedViewModel.mutableSubscription.k(false);
                failedCallback.d();

            }
        }



    }
}
