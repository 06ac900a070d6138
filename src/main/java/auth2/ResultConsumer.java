/*
 * Handles the events of a LoginViewModel's RxJava streams, with type choosing the event. These are
 * the subscribe, success and error callbacks of login and code requests, plus the per-second tick
 * of the resend countdown. Most branches publish a Resource status on the result LiveData. The
 * countdown branches drive the resend LiveData and the canResend flag. Type 4 starts the countdown
 * and wires type 8 and DelayedAction type 1 as its tick and completion handlers.
 */
package auth2;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import innova.films.android.tv.network.NetworkErrorThrowable;
import innova.films.android.tv.network.backmodels.request.SendCodeV4;
import innova.films.android.tv.network.backmodels.response.AuthLoginResponse;
import innova.films.android.tv.utils.Settings;

import java.util.concurrent.TimeUnit;

import app.download.Resource;
import app.download.Status;

import io.reactivex.Observable;

import app.login.ErrorCallback;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.internal.operators.observable.ObservableMap;

public final class ResultConsumer implements Consumer {
    public final int type;
    public final LoginViewModel owner;

    public ResultConsumer(LoginViewModel loginviewmodel, int i) {
        this.type = i;
        this.owner = loginviewmodel;
    }

    @Override // pd.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                LoginViewModel this$0 = this.owner;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Types 0 and 6 receive the Disposable at subscription, so LOADING shows before
                // any answer arrives.
                this$0.getResultSource().setValue(new Resource(Status.LOADING, null, null));
                return;
            }
            case 1: {
                LoginViewModel this$0 = this.owner;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MutableLiveData stateData = this$0.getResultSource();
                String message = error.getMessage();
                // An error without a message publishes null instead of an ERROR resource, so
                // observers must accept a null value.
                stateData.setValue(message != null ? new Resource(Status.ERROR, null, message) : null);
                return;
            }
            case 2: {
                LoginViewModel this$0 = this.owner;
                AuthLoginResponse response = (AuthLoginResponse) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Settings settings = Settings.INSTANCE;
                // The token and user uuid are stored in the Settings singleton before SUCCESS is
                // published, so observers reacting to SUCCESS can already read them.
                settings.setToken(response.getToken());
                settings.setUserUuid(response.getUser().getUuid());
                this$0.getAmplitudeStats().setUserId2(response.getUser().getPk());
                this$0.getResultSource().setValue(new Resource(Status.SUCCESS, null, null));
                return;
            }
            case 3: {
                LoginViewModel this$0 = this.owner;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MutableLiveData stateData2 = this$0.getResultSource();
                String message2 = error.getMessage();
                stateData2.setValue(message2 != null ? new Resource(Status.ERROR, null, message2) : null);
                return;
            }
            case 4: {
                LoginViewModel this$0 = this.owner;
                SendCodeV4 sendCode = (SendCodeV4) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int callCooldown = sendCode.getCallCooldown();
                // Any previous countdown is disposed first, so two timers never post interleaved
                // values after a code is sent again.
                Disposable countdownDisposable = this$0.getCountdownDisposable();
                if (countdownDisposable != null) {
                    countdownDisposable.dispose();
                }
                // One tick per second until the call cooldown has run out
                Observable<Long> x = Observable.intervalRange(0, callCooldown, 1, 1, TimeUnit.SECONDS);
                // intervalRange emits 0 to callCooldown-1, the first value one second after
                // subscribing; the mapper turns these into callCooldown down to 1, e.g. 30, 29, …
                // 1 for a cooldown of 30. A cooldown of 0 emits no tick at all.
                Function mapper = new CountdownMapper(callCooldown, 0);
                // Each remaining value goes to type 8 (the default branch), errors go to
                // ErrorCallback, and completion goes to DelayedAction type 1, which posts null.
                // The Disposable is kept so the next send can cancel it.
                this$0.setCountdownDisposable(new ObservableMap(x, mapper).subscribe(new ResultConsumer(this$0, 8), ErrorCallback.INSTANCE, new DelayedAction(this$0, 1), io.reactivex.internal.functions.Functions.emptyConsumer()));
                return;
            }
            case 5: {
                LoginViewModel this$0 = this.owner;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A failed code check re-enables resending at once and clears the countdown value,
                // then reports CODE_INVALID with the message.
                this$0.setCanResend(true);
                this$0.getResendSource().postValue(null);
                MutableLiveData stateData3 = this$0.getResultSource();
                String message3 = error.getMessage();
                stateData3.setValue(message3 != null ? new Resource(Status.CODE_INVALID, null, message3) : null);
                return;
            }
            case 6: {
                LoginViewModel this$0 = this.owner;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getResultSource().setValue(new Resource(Status.LOADING, null, null));
                return;
            }
            case 7: {
                LoginViewModel this$0 = this.owner;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only a NetworkErrorThrowable with code 400 becomes TEXT_ERROR; any other error
                // leaves the result LiveData as it was.
                if ((error instanceof NetworkErrorThrowable) && 400 == ((NetworkErrorThrowable) error).getCode()) {
                    this$0.getResultSource().setValue(new Resource(Status.TEXT_ERROR, null, ((NetworkErrorThrowable) error).getMessage()));
                    return;
                }
                return;
            }
            default: {
                LoginViewModel this$0 = this.owner;
                Long it = (Long) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.setCanResend(true);
                // The remaining seconds are narrowed from long to int and posted with postValue,
                // because ticks arrive off the main thread.
                this$0.getResendSource().postValue(Integer.valueOf((int) it.longValue()));
                return;
            }
        }
    }
}
