package auth2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.download.Resource
import di.ServiceFactory
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.request.AuthSendCodeRequest
import innova.films.android.tv.network.backmodels.request.ValidateUserData
import io.reactivex.disposables.Disposable
import utils.isPhone

/**
 * The registration's state: the credentials are validated, a code is sent to the login, and
 * RegistrationFragment then registers and logs in through [api].
 */
class LoginViewModel(
    val api: Api,
    val app: Application,
    redirector: ServiceFactory,
    val amplitudeStats: Analytics
) : ViewModel() {

    val resultSource = MutableLiveData<Resource<Any?>>()
    val results: LiveData<Resource<Any?>> = resultSource

    val stepSource = MutableLiveData(RegistrationStep.NEW_ACCOUNT)
    val step: LiveData<RegistrationStep> = stepSource

    /** Seconds until a code may be asked for again; null when no countdown runs. */
    val resendSource = MutableLiveData<Int?>(null)
    val resendSeconds: LiveData<Int?> = resendSource

    /** Set once a code was asked for, so it can be asked for again after the countdown. */
    var canResend = false

    private var login: String? = null

    var registerRequest: Disposable? = null
    private var validateDisposable: Disposable? = null
    private var sendCodeDisposable: Disposable? = null
    var countdownDisposable: Disposable? = null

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
            .doOnSubscribe(ResultConsumer(this, 6))
            .subscribe(DelayedAction(this, 0), ResultConsumer(this, 7))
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
            .subscribe(ResultConsumer(this, 4), ResultConsumer(this, 5))
    }

}
