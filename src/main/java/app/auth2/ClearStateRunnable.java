/*
 * An Rx Action that resets state on the owning reset-code view model when run. Kind 0 posts a null
 * error code, while any other kind sets a SUCCESS resource with no data and no message.
 */
package app.auth2;

import app.download.Resource;
import app.download.Status;

public final class ClearStateRunnable implements io.reactivex.functions.Action {
    public final int kind;
    public final ResetCodeViewModel owner;

    public ClearStateRunnable(ResetCodeViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                this.owner.getResult().setValue(new Resource<>(Status.SUCCESS, null, null));
                break;
            case 0:
                this.owner.getErrorCode().postValue(null);
                break;
        }

    }
}
