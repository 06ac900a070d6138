package auth2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.download.Resource
import app.download.Status
import di.ServiceFactory
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.NetworkErrorThrowable
import innova.films.android.tv.network.backmodels.request.AuthSendCodeRequest
import innova.films.android.tv.network.backmodels.request.ValidateUserData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import utils.ViewUtils
import utils.isPhone

/**
 * The registration's state: the credentials are validated, a code is sent to the login, and
 * RegistrationFragment then registers and logs in through [api].
 */
class LoginViewModel(
    val api: Api,
    val app: Application,
    redirector: ServiceFactory,
    amplitudeStats: Analytics
) : ViewModel() {

    val resultSource = MutableLiveData<Resource<Any?>>()
    val results: LiveData<Resource<Any?>> = resultSource

    val stepSource = MutableLiveData(RegistrationStep.NEW_ACCOUNT)
    val step: LiveData<RegistrationStep> = stepSource

    /** Seconds until a code may be asked for again; null when no countdown runs. */
    private val resendSource = MutableLiveData<Int?>(null)
    val resendSeconds: LiveData<Int?> = resendSource

    /** Set once a code was asked for, so it can be asked for again after the countdown. */
    var canResend = false

    private var login: String? = null

    var registerRequest: Disposable? = null
    private var validateDisposable: Disposable? = null
    private var sendCodeDisposable: Disposable? = null
    private var countdownDisposable: Disposable? = null

    override fun onCleared() {
        validateDisposable?.dispose()
        sendCodeDisposable?.dispose()
        countdownDisposable?.dispose()
        registerRequest?.dispose()
    }

    /** Asks the backend whether an account can be made with these credentials; SUCCESS if so. */
    fun validateUser(data: ValidateUserData) {
        validateDisposable?.dispose()
        validateDisposable = Api.request(api.mobileAuthValidateUserData(data))
            .doOnSubscribe { resultSource.value = Resource(Status.LOADING, null, null) }
            .subscribe({ resultSource.value = Resource(Status.SUCCESS, null, null) }, { error ->
                // Only a rejected login or password (HTTP 400) is reported, on both fields; other
                // errors give no result.
                if (error is NetworkErrorThrowable && error.code == 400) {
                    resultSource.value = Resource(Status.TEXT_ERROR, null, error.message)
                }
            })
    }

    /** Keeps the login of the new account and sends it a registration code. */
    fun setLogin(login: String) {
        this.login = login
        val request = if (login.isPhone()) {
            AuthSendCodeRequest(phone = login, reset = false)
        } else {
            AuthSendCodeRequest(email = login, reset = false)
        }
        sendCodeDisposable?.dispose()
        sendCodeDisposable = Api.request(api.authSendResetCode(request))
            .subscribe({ body -> startCountdown(body.callCooldown) }, { error ->
                // A failed send still allows asking again.
                canResend = true
                resendSource.value = null
                // An error without a message posts null instead of a Resource.
                resultSource.value = error.message?.let { Resource(Status.CODE_INVALID, null, it) }
            })
    }

    /** Counts [seconds] down to 1 in [resendSeconds], then clears it. */
    private fun startCountdown(seconds: Int) {
        // A previous countdown is disposed first, so two timers never write the countdown at once.
        countdownDisposable?.dispose()
        countdownDisposable = Observable.intervalRange(0, seconds.toLong(), 1, 1, TimeUnit.SECONDS)
            .map { tick -> seconds - tick.toInt() }
            .subscribe(
                { left ->
                    canResend = true
                    resendSource.postValue(left)
                },
                { error -> ViewUtils.logError(this, error) },
                { resendSource.postValue(null) }
            )
    }
}
