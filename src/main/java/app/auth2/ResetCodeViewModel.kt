package app.auth2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.download.Resource
import app.download.Status
import di.ServiceFactory
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.ResetPassword
import innova.films.android.tv.network.backmodels.request.AuthSendCodeRequest
import io.reactivex.disposables.Disposable as b_2
import utils.isPhone

/**
 * Only api is kept as a property; redirector and amplitudeStats are constructor parameters that
 * nothing in this class reads.
 */
class ResetCodeViewModel(val api: Api,
                         redirector: ServiceFactory,
                         amplitudeStats: Analytics) : ViewModel() {

    var login: String? = null
    var codeSent = false

    var loadDisposable: b_2? = null
    private var sendCodeDisposable: b_2? = null
    private var resetDisposable: b_2? = null
    var validateDisposable: b_2? = null
    var checkCodeDisposable: b_2? = null

    val state = MutableLiveData<ResetStep>()
    val liveState: LiveData<ResetStep> = state

    val result = MutableLiveData<Resource<Any?>>()
    val liveResult: LiveData<Resource<Any?>> = result

    val errorCode: MutableLiveData<Int?> = MutableLiveData(null)

    init {
        // The flow starts at CODE, and nothing in this class moves it to NEW_PASS.
        state.value = ResetStep.CODE
    }

    override fun onCleared() {
        sendCodeDisposable?.dispose()
        loadDisposable?.dispose()
        validateDisposable?.dispose()
        resetDisposable?.dispose()
        checkCodeDisposable?.dispose()
    }

    fun sendResetCode(login: String) {
        // Phone-like logins go in the phone field and anything else in email; reset is true
        // either way.
        val req = if (login.isPhone()) {
            AuthSendCodeRequest(phone = login, reset = true)
        } else {
            AuthSendCodeRequest(email = login, reset = true)
        }
        // The previous handle is disposed before it is replaced, so only the latest request's handle
        // is held.
        sendCodeDisposable?.dispose()
        sendCodeDisposable = Api.request(api.authSendResetCode(req))
            .subscribe(
                // The code went out: the countdown runs until it may be asked for again.
                ResultConsumer(this, 0),
                { throwable ->
                    result.value = Resource(Status.ERROR, null, throwable.message)
                }
            )
    }

    /** Sets the new password for the login; SUCCESS with no data when it is done. */
    fun resetPassword(login: String, password1: String, password2: String) {
        // Phone-like logins go in the phone field and anything else in email, as for the code.
        val body = if (login.isPhone()) {
            ResetPassword(password1, password2, phone = login)
        } else {
            ResetPassword(password1, password2, email = login)
        }
        result.value = Resource(Status.LOADING, null, null)
        resetDisposable?.dispose()
        resetDisposable = Api.request(api.authPasswordReset(body))
            .subscribe(ClearStateRunnable(this, 1), ResultConsumer(this, 7))
    }
}
