/*
 * Routes the login screen's request results into its view model, chosen by the type given at
 * construction. Type 0 reads a Window config and, when it carries a QR devices value, hands that
 * value with the domain to the view model's login callback. Type 1 asks the view model to send a
 * mobile code, and type 2 posts a fixed entry error text. Type 3 only logs an error, type 4 posts
 * LOADING, type 5 posts SUCCESS with the time to call, and every other type maps an error to
 * ENTRY_ERROR or ERROR.
 */
package app.login;

import androidx.lifecycle.MutableLiveData;

import app.download.Resource;
import app.download.Status;
import innova.films.android.tv.network.NetworkErrorThrowable;
import innova.films.android.tv.network.backmodels.base.Window;
import innova.films.android.tv.network.backmodels.response.SendCodeResponseBody;
import io.reactivex.functions.Consumer;
import utils.ViewUtils;

import java.util.Objects;

/**
 * Callbacks of the login screen's requests; {@link #type} selects the callback.
 */
public final class PhoneLoginConsumer implements Consumer {
    public final int type;
    public final LoginViewModel viewModel;

    public PhoneLoginConsumer(LoginViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        switch (type) {
            case 0:
                {
                    LoginViewModel viewModel = this.viewModel;
                    Window window = (Window) value;
                    String qrcodeDevices = window.getQrcodeDevices();
                    // Without a QR devices value nothing is shown and the domain is not checked.
                    if (qrcodeDevices != null) {
                        kotlin.jvm.functions.Function2 showQrCode = viewModel.getOnLoginResult();
                        String domain = window.getDomain();
                        // A missing domain throws NullPointerException here, before the callback
                        // runs.
                        Objects.requireNonNull(domain);
                        showQrCode.invoke(qrcodeDevices, domain);
                    }
                    return;
                }
            case 1:
                {
                    LoginViewModel viewModel = this.viewModel;
                    // The value is ignored, and sendMobileCode always receives false here.
                    viewModel.sendMobileCode(false);
                    return;
                }
            case 2:
                {
                    LoginViewModel viewModel = this.viewModel;
                    // postValue, unlike the setValue used in the other cases, may be called off
                    // the main thread; the message is fixed and ignores the value.
                    viewModel.getResultChannel().postValue(new Resource<>(Status.ENTRY_ERROR, null,
                            "\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u043a\u043e\u0440\u0440\u0435\u043a\u0442\u043d\u044b\u0439 \u043d\u043e\u043c\u0435\u0440 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0430 \u0438\u043b\u0438 e-mail (\u041d\u0430\u043f\u0440\u0438\u043c\u0435\u0440: +79876543210 \u0438\u043b\u0438 example@example.com)"));
                    return;
                }
            case 3:
                {
                    LoginViewModel viewModel = this.viewModel;
                    Throwable error = (Throwable) value;
                    // Logged only; the result channel is not touched, so the screen state stays as
                    // it was.
                    ViewUtils.logError(viewModel, error);
                    return;
                }
            case 4:
                {
                    LoginViewModel viewModel = this.viewModel;
                    viewModel.getResultChannel().setValue(new Resource<>(Status.LOADING, null, null));
                    return;
                }
            case 5:
                {
                    LoginViewModel viewModel = this.viewModel;
                    SendCodeResponseBody body = (SendCodeResponseBody) value;
                    MutableLiveData<Resource<Object>> resultChannel = viewModel.getResultChannel();
                    Integer timeToCall = body.getTimeToCall();
                    // The response's time to call becomes the resource's data; no message is set.
                    resultChannel.setValue(new Resource<>(Status.SUCCESS, timeToCall, null));
                    return;
                }
            default:
                {
                    LoginViewModel viewModel = this.viewModel;
                    // Errors that are not NetworkErrorThrowable, and network errors with codes
                    // other than 400, are reported with the error's own message.
                    Throwable error = (Throwable) value;
                    // A rejected phone or e-mail (HTTP 400) is reported with the server message
                    if (error instanceof NetworkErrorThrowable) {
                        NetworkErrorThrowable networkError = (NetworkErrorThrowable) error;
                        // For example, a NetworkErrorThrowable with code 400 gives ENTRY_ERROR,
                        // while one with 500 falls through to ERROR below.
                        if (networkError.getCode() == 400) {
                            MutableLiveData<Resource<Object>> resultChannel = viewModel.getResultChannel();
                            String message = networkError.getMessage();
                            resultChannel.setValue(new Resource<>(Status.ENTRY_ERROR, null, message));
                            return;
                        }
                    }
                    viewModel.getResultChannel().setValue(new Resource<>(Status.ERROR, null, error.getMessage()));
                    return;
                }
        }
    }
}
