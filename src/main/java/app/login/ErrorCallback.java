/*
 * Supplies ready-made RxJava consumers for requests whose outcome needs no handling beyond
 * logging. Each constant carries a label, and accept writes that label with the throwable to the
 * Android log under the tag "ErrorCallback". The four generic names refer to one shared instance,
 * and ON_SUCCESS discards any value.
 */
package app.login;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Shared consumers for requests whose outcome needs no handling beyond the log: each named error
 * consumer logs the failure of its request, ON_SUCCESS ignores the value.
 */
public final class ErrorCallback implements Consumer<Throwable> {

    public static final ErrorCallback INSTANCE = new ErrorCallback("request");
    /**
     * instance, DEFAULT and ON_ERROR are the same object as INSTANCE, so comparing them with ==
     * gives true.
     */
    public static final ErrorCallback instance = INSTANCE;
    public static final ErrorCallback DEFAULT = INSTANCE;
    public static final ErrorCallback ON_ERROR = INSTANCE;
    /**
     * Typed as Consumer<Object>, so it accepts the success value of a request of any type.
     */
    public static final Consumer<Object> ON_SUCCESS = value -> { };

    public static final ErrorCallback OBTAIN = new ErrorCallback("obtain");
    public static final ErrorCallback BUY_TARIFF = new ErrorCallback("buy tariff");
    public static final ErrorCallback PAYMENT = new ErrorCallback("payment status");
    public static final ErrorCallback USER = new ErrorCallback("user");
    public static final ErrorCallback BALANCE = new ErrorCallback("add balance");
    public static final ErrorCallback BONUSES = new ErrorCallback("available bonuses");
    public static final ErrorCallback OFFERS = new ErrorCallback("referral offers");
    public static final ErrorCallback ACCRUALS = new ErrorCallback("referral accruals");
    public static final ErrorCallback onFilmsError = new ErrorCallback("films");
    public static final ErrorCallback onPersonError = new ErrorCallback("person");

    private final String request;

    /**
     * Private, so the labels are fixed to the constants declared above.
     */
    private ErrorCallback(String request) {
        this.request = request;
    }

    @Override
    public void accept(Throwable error) {
        // For example, USER logs "user failed: " followed by the error's text, with its stack
        // trace.
        Log.e("ErrorCallback", request + " failed: " + error, error);
    }
}
