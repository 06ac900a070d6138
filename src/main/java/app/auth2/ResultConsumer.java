/*
 * An Rx consumer that turns request outcomes and countdown ticks into state on the owning
 * reset-code view model, with the kind deciding how the incoming value is read. Kinds 4, 6 and the
 * default read it as a Throwable and report ERROR. Kind 1 reports an invalid code, kind 3 reads it
 * as a CheckCode result, kind 5 signals loading, kind 2 reads it as a countdown tick, and kind 0
 * reads it as the send-code response that starts the cooldown timer.
 */
package app.auth2;

import app.download.Resource;
import app.download.Status;
import app.login.ErrorCallback;

import auth2.CountdownMapper;

import innova.films.android.tv.network.backmodels.base.CheckCode;
import innova.films.android.tv.network.backmodels.request.SendCodeV4;

import java.util.concurrent.TimeUnit;

public final class ResultConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final ResetCodeViewModel owner;

    public ResultConsumer(ResetCodeViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 6: {
                String message = ((Throwable) value).getMessage();
                // A throwable without a message sets the result to null rather than to an error
                // resource. The same rule holds for kinds 1, 4 and the default.
                this.owner.getResult().setValue(message != null ? new Resource<>(Status.ERROR, null, message) : null);
                break;
            }
            case 5:
                this.owner.getResult().setValue(new Resource<>(Status.LOADING, null, null));
                break;
            case 4: {
                String message = ((Throwable) value).getMessage();
                this.owner.getResult().setValue(message != null ? new Resource<>(Status.ERROR, null, message) : null);
                break;
            }
            case 3:
                this.owner.getResult().setValue(new Resource<>(Status.SUCCESS, (CheckCode) value, null));
                break;
            case 2:
                // Each tick marks the code as sent and posts the value mapped by CountdownMapper,
                // narrowed from long to int, to the error code.
                this.owner.setCodeSent(true);
                this.owner.getErrorCode().postValue((int) ((Long) value).longValue());
                break;
            case 1: {
                // Kind 1 marks the code as sent and clears the error code before reporting
                // CODE_INVALID with the throwable's message.
                this.owner.setCodeSent(true);
                this.owner.getErrorCode().postValue(null);
                String message = ((Throwable) value).getMessage();
                this.owner.getResult().setValue(message != null ? new Resource<>(Status.CODE_INVALID, null, message) : null);
                break;
            }
            case 0: {
                int callCooldown = ((SendCodeV4) value).getCallCooldown();
                // Disposing any previous timer first keeps only one countdown running when another
                // code is sent.
                io.reactivex.disposables.Disposable timer = this.owner.getLoadDisposable();
                if (timer != null) {
                    timer.dispose();
                }
                // restart the per-second countdown until the code may be requested again
                io.reactivex.Observable ticks = io.reactivex.Observable.intervalRange(0L, callCooldown, 1L, 1L, TimeUnit.SECONDS);
                CountdownMapper mapper = new CountdownMapper(callCooldown, 1);
                // Ticks go to a kind 2 consumer, errors go to ErrorCallback.ON_ERROR, and
                // completion runs a kind 0 ClearStateRunnable that posts a null error code. The
                // subscription is stored so the next send can dispose it.
                this.owner.setLoadDisposable(new io.reactivex.internal.operators.observable.ObservableMap<>(ticks, mapper).subscribe(
                        new ResultConsumer(this.owner, 2),
                        ErrorCallback.ON_ERROR,
                        new ClearStateRunnable(this.owner, 0),
                        io.reactivex.internal.functions.Functions.emptyConsumer()
                ));
                break;
            }
            default: {
                String message = ((Throwable) value).getMessage();
                this.owner.getResult().setValue(message != null ? new Resource<>(Status.ERROR, null, message) : null);
                break;
            }
        }

    }
}
