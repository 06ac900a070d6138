/*
 * Routes the results of the code timer and of the send-code and login requests into the resend
 * view model, chosen by the type given at construction. Type 0 handles timer ticks. Types 1, 2 and
 * 3 run on subscribe, on success and on error of the send-code request, as CodeResponseConsumer is
 * wired in CodeClickListener. Type 4 posts LOADING, type 5 handles a LoginResponseBody, and every
 * other type turns an error into ERROR. Results reach the screen through the view model's result
 * channel.
 */
package app.login;

import androidx.lifecycle.MutableLiveData;

import app.download.Resource;
import app.download.Status;
import innova.films.android.tv.network.backmodels.response.LoginResponseBody;
import innova.films.android.tv.network.backmodels.response.SendCodeResponseBody;
import innova.films.android.tv.utils.Settings;
import io.reactivex.functions.Consumer;

/**
 * Callbacks of the code resend timer and of the send-code and login requests;
 * {@link #type} selects the callback.
 */
public final class CodeResponseConsumer implements Consumer {
    public final int type;
    public final ResendCodeViewModel viewModel;

    public CodeResponseConsumer(ResendCodeViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        int type = this.type;
        Resource empty = null;
        switch (type) {
            // Timer tick: the value is a Long second count, narrowed to int before posting, and
            // the timer is marked as running on each tick.
            case 0:
                {
                    ResendCodeViewModel viewModel = this.viewModel;
                    Long seconds = (Long) value;
                    viewModel.setTimerRunning(true);
                    viewModel.getTimerSeconds().postValue((int) seconds.longValue());
                    return;
                }
            case 1:
                {
                    ResendCodeViewModel viewModel = this.viewModel;
                    viewModel.getResultChannel().setValue(new Resource<>(Status.LOADING, null, null));
                    return;
                }
            // Send-code success: posts LOADING with Boolean.FALSE as its data, then starts the
            // timer from the response's time to call.
            case 2:
                {
                    ResendCodeViewModel viewModel = this.viewModel;
                    SendCodeResponseBody body = (SendCodeResponseBody) value;
                    MutableLiveData<Resource<Object>> resultChannel = viewModel.getResultChannel();
                    Boolean loading = Boolean.FALSE;
                    resultChannel.setValue(new Resource<>(Status.LOADING, loading, null));
                    viewModel.startTimer(body.getTimeToCall());
                    return;
                }
            // Send-code error: posts a null second count, then a CODE_INVALID resource carrying
            // the error message.
            case 3:
                {
                    ResendCodeViewModel viewModel = this.viewModel;
                    Throwable error = (Throwable) value;
                    viewModel.setTimerRunning(true);
                    viewModel.getTimerSeconds().postValue(null);
                    MutableLiveData resultChannel = viewModel.getResultChannel();
                    String message = error.getMessage();
                    // When the error has no message, the channel is set to null, not to a
                    // resource.
                    resultChannel.setValue(message != null ? new Resource<>(Status.CODE_INVALID, null, message) : empty);
                    return;
                }
            case 4:
                {
                    ResendCodeViewModel viewModel = this.viewModel;
                    viewModel.getResultChannel().setValue(new Resource<>(Status.LOADING, null, null));
                    return;
                }
            case 5:
                {
                    ResendCodeViewModel viewModel = this.viewModel;
                    LoginResponseBody body = (LoginResponseBody) value;
                    // Resend is enabled from the response's registration flag. The token and the
                    // user uuid are saved in Settings before SUCCESS is posted, so observers that
                    // react to SUCCESS already find them.
                    viewModel.setResendEnabled(body.isRegistration());
                    Settings settings = Settings.INSTANCE;
                    settings.setToken(body.getToken());
                    settings.setUserUuid(body.getUser().getUuid());
                    viewModel.getAmplitudeStats().trackEvent(1);
                    viewModel.getAmplitudeStats().setUserId2(body.getUser().getPk());
                    viewModel.getResultChannel().setValue(new Resource<>(Status.SUCCESS, null, null));
                    return;
                }
            // Same message rule as case 3: a message gives an ERROR resource, and no message sets
            // the channel to null.
            default:
                {
                    ResendCodeViewModel viewModel = this.viewModel;
                    Throwable error = (Throwable) value;
                    MutableLiveData resultChannel = viewModel.getResultChannel();
                    String message = error.getMessage();
                    resultChannel.setValue(message != null ? new Resource<>(Status.ERROR, null, message) : empty);
                    return;
                }
        }
    }
}
