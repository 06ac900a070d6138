/*
 * Interprets four untyped captured values in one of two ways, chosen by the entry point the caller
 * uses. run() reads them as a reset-code view model, a login and two passwords, builds a reset
 * request and starts it on the view model's API. t() reads them as a remote-config handler, two
 * installation tasks and a time, and hands them to launchFetch, which turns the outcome into a
 * Task. Each entry point casts the fields itself, so an instance built for one path throws
 * ClassCastException on the other.
 */
package app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.backmodels.base.ResetPassword;

import java.util.Date;
import java.util.Objects;

import app.download.Resource;
import app.download.Status;
import app.auth2.ClearStateRunnable;
import app.auth2.ResetCodeViewModel;
import app.auth2.ResultConsumer;
import utils.ViewUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Holds four captured values; used as a reset-password action and as a fetch continuation. */
public final class ConfigFetchContinuation implements Continuation, io.reactivex.functions.Action {
    /**
     * Constructor arguments map to these fields in order, and run() and t() read them by position.
     */
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    public ConfigFetchContinuation(Object target, Object first, Object second, Object third) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        ResetCodeViewModel viewModel = (ResetCodeViewModel) target;
        String login = (String) first;
        String password = (String) second;
        String passwordConfirmation = (String) third;
        // Kotlin null checks; a null captured value throws here before any request is built.
        kotlin.jvm.internal.Intrinsics.t(viewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.t(login, "$login");
        kotlin.jvm.internal.Intrinsics.t(password, "$password1");
        kotlin.jvm.internal.Intrinsics.t(passwordConfirmation, "$password2");
        // An email login goes in the fourth constructor slot and anything else in the third, with
        // the other slot left null.
        ResetPassword resetPassword = ViewUtils.isEmail(login) ? new ResetPassword(password, passwordConfirmation, null, login, 4, null) : new ResetPassword(password, passwordConfirmation, login, null, 8, null);
        viewModel.result.k(new Resource<>(Status.LOADING, null, null));

        // A non-null earlier handle is passed through e() before the field is overwritten by the
        // new request's handle.
        io.reactivex.disposables.Disposable requestDisposable = viewModel.resetDisposable;
        if (requestDisposable != null) requestDisposable.e();

        viewModel.resetDisposable = Api.Companion.request(viewModel.api.authPasswordReset(resetPassword)).f(new ClearStateRunnable(viewModel, 1), new ResultConsumer(viewModel, 7));
    }

    @Override
    public Object t(Task tasks) {
        com.google.firebase.remoteconfig.internal.a_2 handler = (com.google.firebase.remoteconfig.internal.a_2) target;
        Task firebaseInstallationsTask = (Task) first;
        Task installationsAuthTokenTask = (Task) second;
        Date currentTime = (Date) third;
        return launchFetch(handler, firebaseInstallationsTask, installationsAuthTokenTask, currentTime);
    }

    /**
     * Fails when the installation ID or auth token could not be obtained; otherwise fetches with
     * them and, when the response status is zero, stores its content before continuing.
     */
    private static Task launchFetch(com.google.firebase.remoteconfig.internal.a_2 handler, Task firebaseInstallationsTask, Task installationsAuthTokenTask, Date currentTime) {
        Task tasks;

        // Fails with NullPointerException before any task is read if the handler is null.
        Objects.requireNonNull(handler);

        // The installation-ID task is checked first, so when both tasks failed only its error is
        // reported.
        if (!firebaseInstallationsTask.m()) {
            tasks = Tasks.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", firebaseInstallationsTask.h()));
        } else if (!installationsAuthTokenTask.m()) {
            tasks = Tasks.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", installationsAuthTokenTask.h()));
        } else {
            // The casts assume a String ID and an InstallationTokenResult; other result types
            // throw ClassCastException.
            String firebaseInstanceId = (String) firebaseInstallationsTask.i();
            String firebaseAuthToken = ((com.google.firebase.installations.InstallationTokenResult) installationsAuthTokenTask.i()).a();
            try {
                com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse = handler.a(firebaseInstanceId, firebaseAuthToken, currentTime);
                tasks = fetchResponse.a != 0 ? Tasks.e(fetchResponse) : handler.e.c(fetchResponse.b).n(handler.c, new c8.a_2(fetchResponse, 24));
            } catch (FirebaseRemoteConfigException e) {
                tasks = Tasks.d(e);
            }
        }
        return tasks;
    }
}
