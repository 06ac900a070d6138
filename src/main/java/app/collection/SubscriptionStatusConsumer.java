/*
 * Sets the view model's subscription live data from a subscription request and then runs the
 * captured action. caseId 0 takes a Retrofit Response and uses its body's active flag; any other
 * caseId sets false. Either way the action runs only after the value is set.
 */
package app.collection;

import androidx.lifecycle.MutableLiveData;

import innova.films.android.tv.network.backmodels.base.FullSubscriptionSerializer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class SubscriptionStatusConsumer implements Consumer<Object> {

    /**
     * caseId picks the branch in accept; action must be non-null or both branches throw at the
     * Kotlin null check.
     */
    public SubscriptionStatusConsumer(HomePageViewModel presenter, Function0 action, int caseId) {
        this.caseId = caseId;
        this.presenter = presenter;
        this.action = action;

    }

    public final int caseId;
    public final Function0 action;
    public final HomePageViewModel presenter;

    @Override
    public final void accept(Object object) {
        switch (caseId) {
            case 0: {
                HomePageViewModel viewModel = presenter;
                Function0 callback = action;
                Response response = (Response) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(callback, "$action");
                MutableLiveData<Boolean> subscription = viewModel.get_subscription();
                FullSubscriptionSerializer fullSubscriptionSerializer = (FullSubscriptionSerializer) response.body();
                // A missing body, as Retrofit gives for an error response, counts as inactive.
                subscription.setValue(fullSubscriptionSerializer != null ? fullSubscriptionSerializer.isActive() : false);
                callback.invoke();


                return;
            }
            default: {
                HomePageViewModel failedViewModel = presenter;
                Function0 failedCallback = action;
                Intrinsics.checkNotNullParameter(failedViewModel, "this$0");
                Intrinsics.checkNotNullParameter(failedCallback, "$action");
                // The incoming object is not read in this branch.
                failedViewModel.get_subscription().setValue(false);
                failedCallback.invoke();

            }
        }



    }
}
