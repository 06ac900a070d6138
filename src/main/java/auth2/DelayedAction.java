/*
 * Runs a completion step on a LoginViewModel, chosen by type: type 0 publishes a SUCCESS result,
 * and any other type clears the resend value.
 */
package auth2;

import kotlin.jvm.internal.Intrinsics;

import app.download.Resource;
import app.download.Status;

import io.reactivex.functions.Action;

public final class DelayedAction implements Action {
    public final int type;
    public final LoginViewModel owner;

    public DelayedAction(LoginViewModel loginviewmodel, int i) {
        this.type = i;
        this.owner = loginviewmodel;
    }

    @Override // pd.Action
    public final void run() {
        switch (this.type) {
            case 0: {
                LoginViewModel this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getResultSource().setValue(new Resource(Status.SUCCESS, null, null));
                return;
            }
            default: {
                LoginViewModel this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // postValue works off the main thread. This matters when this action is the
                // countdown's completion callback, which RxJava's interval delivers on its
                // computation scheduler by default.
                this$0.getResendSource().postValue(null);
                return;
            }
        }
    }
}
