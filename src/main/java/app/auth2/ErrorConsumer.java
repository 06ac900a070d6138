/*
 * An Rx consumer that feeds loading and entry-error states into the owning validate-user view
 * model's result, with behaviour selected by kind. accept hands every value to d, so both entry
 * points give the same result.
 */
package app.auth2;

import app.download.Resource;
import app.download.Status;

import innova.films.android.tv.network.NetworkErrorThrowable;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final ValidateUserViewModel owner;

    public ErrorConsumer(ValidateUserViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        d(value);
    }

    public final void d(Object value) {
        switch (this.kind) {
            default:
                // Only a NetworkErrorThrowable with code 400 produces an update, as ENTRY_ERROR
                // carrying its message. Any other throwable, or a code such as 500, leaves result
                // untouched.
                if (value instanceof NetworkErrorThrowable) {
                    NetworkErrorThrowable throwable = (NetworkErrorThrowable) value;
                    if (throwable.getCode() == 400) {
                        String message = throwable.getMessage();
                        this.owner.result.k(new Resource<>(Status.ENTRY_ERROR, null, message));
                    }
                }
                break;
            case 0:
                // Kind 0 ignores the incoming value and only marks the result as LOADING.
                this.owner.result.k(new Resource<>(Status.LOADING, null, null));
                break;
        }

    }
}
