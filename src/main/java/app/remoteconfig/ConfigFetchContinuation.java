package app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.backmodels.base.ResetPassword;

import java.util.Date;
import java.util.Objects;

import app.download.Resource;
import app.auth2.ClearStateRunnable;
import app.auth2.ResetCodeViewModel;
import app.auth2.ResultConsumer;
import utils.ViewUtils;

import q6.a_2;
import q6.g_2;
import q6.j_2;

/** Holds four captured values; used as a reset-password action and as a fetch continuation. */
public final class ConfigFetchContinuation implements a_2, pd.a_2 {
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
        db.i_2.t(viewModel, "this$0");
        db.i_2.t(login, "$login");
        db.i_2.t(password, "$password1");
        db.i_2.t(passwordConfirmation, "$password2");
        // An email login goes in the fourth constructor argument, any other login in the third.
        ResetPassword resetPassword = ViewUtils.isEmail(login) ? new ResetPassword(password, passwordConfirmation, null, login, 4, null) : new ResetPassword(password, passwordConfirmation, login, null, 8, null);
        viewModel.result.k(new Resource<>(7, null, null));

        // An earlier request still held is passed to e() before resetDisposable is overwritten.
        od.b_2 requestDisposable = viewModel.resetDisposable;
        if (requestDisposable != null) requestDisposable.e();

        viewModel.resetDisposable = Api.Companion.request(viewModel.api.authPasswordReset(resetPassword)).f(new ClearStateRunnable(viewModel, 1), new ResultConsumer(viewModel, 7));
    }

    @Override
    public Object t(g_2 tasks) {
        com.google.firebase.remoteconfig.internal.a_2 handler = (com.google.firebase.remoteconfig.internal.a_2) target;
        g_2 firebaseInstallationsTask = (g_2) first;
        g_2 installationsAuthTokenTask = (g_2) second;
        Date currentTime = (Date) third;
        return launchFetch(handler, firebaseInstallationsTask, installationsAuthTokenTask, currentTime);
    }

    /**
     * Fails when the installation ID or auth token could not be obtained; otherwise fetches with
     * them and, when the response status is zero, stores its content before continuing.
     */
    private static g_2 launchFetch(com.google.firebase.remoteconfig.internal.a_2 handler, g_2 firebaseInstallationsTask, g_2 installationsAuthTokenTask, Date currentTime) {
        g_2 tasks;

        Objects.requireNonNull(handler);

        // The installation ID is checked first, so when both tasks fail only the ID failure is
        // reported.
        if (!firebaseInstallationsTask.m()) {
            tasks = j_2.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", firebaseInstallationsTask.h()));
        } else if (!installationsAuthTokenTask.m()) {
            tasks = j_2.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", installationsAuthTokenTask.h()));
        } else {
            String firebaseInstanceId = (String) firebaseInstallationsTask.i();
            String firebaseAuthToken = ((z8.g_2) installationsAuthTokenTask.i()).a();
            try {
                com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse = handler.a(firebaseInstanceId, firebaseAuthToken, currentTime);
                // A non-zero status returns the response without storing anything. A zero status
                // stores fetchResponse.b, and the continuation built from fetchResponse supplies
                // the result.
                tasks = fetchResponse.a != 0 ? j_2.e(fetchResponse) : handler.e.c(fetchResponse.b).n(handler.c, new c8.a_2(fetchResponse, 24));
            } catch (FirebaseRemoteConfigException e) {
                tasks = j_2.d(e);
            }
        }
        return tasks;
    }
}
