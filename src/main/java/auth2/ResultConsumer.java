package auth2;

import androidx.lifecycle.q_2;

import db.Intrinsics;

import innova.films.android.tv.network.NetworkErrorThrowable;
import innova.films.android.tv.network.backmodels.request.SendCodeV4;
import innova.films.android.tv.network.backmodels.response.AuthLoginResponse;
import innova.films.android.tv.utils.Settings;

import java.util.concurrent.TimeUnit;

import app.download.Resource;

import md.Observable;

import app.login.ErrorCallback;

import od.Disposable;

import pd.Consumer;
import pd.Function;

import yd.ObservableMap;

/**
 * One consumer for the login view model's stream callbacks. type selects the callback, and any
 * value above 7 handles a countdown tick.
 */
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
                // Runs on subscription, so state 7 is posted as soon as the request starts.
                this$0.state.k(new Resource(7, null, null));
                return;
            }
            case 1: {
                LoginViewModel this$0 = this.owner;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                q_2 stateData = this$0.state;
                String message = error.getMessage();
                // A throwable without a message posts null rather than an error resource.
                stateData.k(message != null ? new Resource(2, null, message) : null);
                return;
            }
            case 2: {
                LoginViewModel this$0 = this.owner;
                AuthLoginResponse response = (AuthLoginResponse) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Settings settings = Settings.INSTANCE;
                // Token, uuid and user id are saved before state 1 is posted, so observers
                // reacting to it can already read them.
                settings.setToken(response.getToken());
                settings.setUserUuid(response.getUser().getUuid());
                this$0.userStore.setUserId(response.getUser().getPk());
                this$0.state.k(new Resource(1, null, null));
                return;
            }
            case 3: {
                LoginViewModel this$0 = this.owner;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                q_2 stateData2 = this$0.state;
                String message2 = error.getMessage();
                stateData2.k(message2 != null ? new Resource(2, null, message2) : null);
                return;
            }
            case 4: {
                LoginViewModel this$0 = this.owner;
                SendCodeV4 sendCode = (SendCodeV4) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int callCooldown = sendCode.getCallCooldown();
                Disposable countdownDisposable = this$0.countdownDisposable;
                // A previous countdown is disposed first so two timers never write the countdown
                // at once.
                if (countdownDisposable != null) {
                    countdownDisposable.dispose();
                }
                // One tick per second until the call cooldown has run out
                Observable<Long> x = Observable.intervalRange(0, callCooldown, 1, 1, TimeUnit.SECONDS);
                // Turns elapsed ticks into seconds left: a cooldown of 30 gives 30, 29, … 1. On
                // completion, DelayedAction type 1 clears the countdown.
                Function mapper = new CountdownMapper(callCooldown, 0);
                this$0.countdownDisposable = new ObservableMap(x, mapper).subscribe(new ResultConsumer(this$0, 8), ErrorCallback.INSTANCE, new DelayedAction(this$0, 1), rd.a_2.d);
                return;
            }
            case 5: {
                LoginViewModel this$0 = this.owner;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Even on failure, codeRequested is set and the countdown cleared. The error is
                // posted as state 3.
                this$0.codeRequested = true;
                this$0.countdown.l(null);
                q_2 stateData3 = this$0.state;
                String message3 = error.getMessage();
                stateData3.k(message3 != null ? new Resource(3, null, message3) : null);
                return;
            }
            case 6: {
                LoginViewModel this$0 = this.owner;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.state.k(new Resource(7, null, null));
                return;
            }
            case 7: {
                LoginViewModel this$0 = this.owner;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only a network error with code 400 changes state, to 5 with its message. Any
                // other error leaves state as it was.
                if ((error instanceof NetworkErrorThrowable) && 400 == ((NetworkErrorThrowable) error).getCode()) {
                    this$0.state.k(new Resource(5, null, ((NetworkErrorThrowable) error).getMessage()));
                    return;
                }
                return;
            }
            default: {
                LoginViewModel this$0 = this.owner;
                Long it = (Long) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.codeRequested = true;
                // Seconds left are narrowed to int. Every tick also sets codeRequested.
                this$0.countdown.l(Integer.valueOf((int) it.longValue()));
                return;
            }
        }
    }
}
