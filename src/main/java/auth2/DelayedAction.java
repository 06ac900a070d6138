package auth2;

import db.Intrinsics;

import app.download.Resource;

import pd.Action;

/**
 * Completion action. Type 0 posts state 1. Any other type sets the countdown to null, which is how
 * the cooldown timer ends.
 */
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
                this$0.state.k(new Resource(1, null, null));
                return;
            }
            default: {
                LoginViewModel this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.countdown.l(null);
                return;
            }
        }
    }
}
