/*
 * Adapts a Kotlin no-argument callback to an RxJava Consumer, and classId, fixed at construction,
 * picks the behaviour. The error branches fire the callback only for a NetworkErrorThrowable with
 * status 403 and drop every other error. The default branch fires it once for each loaded value.
 * No field changes after construction, so one instance can serve any number of emissions.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import innova.films.android.tv.network.NetworkErrorThrowable;
import innova.films.android.tv.network.backmodels.base.FilmDetail;
import io.reactivex.functions.Consumer;

public final class ErrorActionHandler implements Consumer {
    // Cases 0-4 react to a 403 error, anything else to a loaded film detail
    public final int classId;
    /**
     * Callback fired on a 403 or, in the default branch, on each value; a null here is only caught
     * when accept runs.
     */
    public final Function0 action;

    public ErrorActionHandler(Function0 actionCallback, int i) {
        this.classId = i;
        this.action = actionCallback;
    }

    @Override
    public final void accept(Object obj) {
        // Stays null unless the incoming Throwable is a NetworkErrorThrowable, so the 403 test
        // below is false for any other kind of Throwable.
        NetworkErrorThrowable networkErrorThrowable = null;
        switch (this.classId) {
            case 0:
                Function0 actionCallback = this.action;
                // The cast throws ClassCastException if a non-Throwable arrives, so cases 0 to 4
                // must be wired as error consumers.
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(actionCallback, "$notPassed");
                if (th instanceof NetworkErrorThrowable) {
                    networkErrorThrowable = (NetworkErrorThrowable) th;
                }
                // Only status 403 triggers the callback; a NetworkErrorThrowable with 404 or 500,
                // for example, reaches the bare return and is dropped.
                if (networkErrorThrowable != null && networkErrorThrowable.getCode() == 403) {
                    actionCallback.invoke();
                    return;
                }
                return;
            // Cases 1 to 4 repeat case 0 exactly, so a change to the 403 rule has to be copied to
            // all five branches.
            case 1:
                Function0 actionCallback2 = this.action;
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(actionCallback2, "$notPassed");
                if (th2 instanceof NetworkErrorThrowable) {
                    networkErrorThrowable = (NetworkErrorThrowable) th2;
                }
                if (networkErrorThrowable != null && networkErrorThrowable.getCode() == 403) {
                    actionCallback2.invoke();
                    return;
                }
                return;
            case 2:
                Function0 actionCallback3 = this.action;
                Throwable th3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(actionCallback3, "$notPassed");
                if (th3 instanceof NetworkErrorThrowable) {
                    networkErrorThrowable = (NetworkErrorThrowable) th3;
                }
                if (networkErrorThrowable != null && networkErrorThrowable.getCode() == 403) {
                    actionCallback3.invoke();
                    return;
                }
                return;
            case 3:
                Function0 actionCallback4 = this.action;
                Throwable th4 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(actionCallback4, "$notPassed");
                if (th4 instanceof NetworkErrorThrowable) {
                    networkErrorThrowable = (NetworkErrorThrowable) th4;
                }
                if (networkErrorThrowable != null && networkErrorThrowable.getCode() == 403) {
                    actionCallback4.invoke();
                    return;
                }
                return;
            case 4:
                Function0 actionCallback5 = this.action;
                Throwable th5 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(actionCallback5, "$notPassed");
                if (th5 instanceof NetworkErrorThrowable) {
                    networkErrorThrowable = (NetworkErrorThrowable) th5;
                }
                if (networkErrorThrowable != null && networkErrorThrowable.getCode() == 403) {
                    actionCallback5.invoke();
                    return;
                }
                return;
            default:
                Function0 actionCallback6 = this.action;
                // The cast rejects anything that is not a FilmDetail with ClassCastException; the
                // detail is not read further, and the callback runs once per value.
                FilmDetail filmDetail = (FilmDetail) obj;
                Intrinsics.checkNotNullParameter(actionCallback6, "$showSuccess");
                actionCallback6.invoke();
                return;
        }
    }
}
