package app.auth

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as q_2

import app.analytics.Analytics
import app.download.Resource
import app.download.Status
import di.ServiceFactory
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.request.AuthLoginRequest
import innova.films.android.tv.utils.Settings
import utils.ViewUtils
import utils.isPhone
import io.reactivex.disposables.Disposable as RequestDisposable

class AuthViewModel(
        val api: Api,
        val app: Application,
        redirector: ServiceFactory,
        val amplitudeStats: Analytics) : ViewModel() {

    val resultLiveData = q_2<Resource<Any>>()
    val result: LiveData<Resource<Any>> = resultLiveData

    override fun onCleared() {
        // Any request still running is disposed here; null means none was started.
        disposable?.dispose()
    }

    var disposable: RequestDisposable? = null

    /**
     * Logs in with [login] and [password]; on success the token and user are stored and SUCCESS
     * carries the login. The other three arguments are not sent: the request takes its device
     * and platform from its own defaults.
     */
    fun login(platform: String, device: String, login: String, password: String, fcmToken: String) {
        // The previous request is disposed, so only the latest login attempt stays tracked.
        disposable?.dispose()
        // Without an installation id no request is made.
        val installationId = Settings.installationUniqueId
        disposable = installationId?.let { id ->
            val request = if (login.isPhone()) {
                AuthLoginRequest(password, id, phone = login)
            } else {
                AuthLoginRequest(password, id, email = login)
            }
            Api.request(api.mobileAuthLogin(ViewUtils.deviceInfo(app.applicationContext), request))
                .doOnSubscribe { resultLiveData.value = Resource(Status.LOADING, null, null) }
                .subscribe({ response ->
                    // The success Resource is posted before the token and uuid are stored.
                    resultLiveData.value = Resource(Status.SUCCESS, login, null)
                    Settings.token = response.token
                    Settings.userUuid = response.user.uuid
                    amplitudeStats.trackEvent(1)
                    amplitudeStats.setUserId2(response.user.pk)
                }, { error ->
                    resultLiveData.value = Resource(Status.ERROR, null, error.message)
                })
        }
    }
}
