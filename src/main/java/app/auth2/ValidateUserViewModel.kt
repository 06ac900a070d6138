/*
 * Sends a user-validation request and publishes its progress and outcome as Resource values on
 * result. RecoveryFragment both observes them and writes its own input errors there.
 */
package app.auth2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.download.Resource
import app.download.Status
import di.ServiceFactory
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.request.ValidateUserData
import io.reactivex.disposables.Disposable as b_2

class ValidateUserViewModel(
    private val api: Api,
    redirector: ServiceFactory,
    amplitudeStats: Analytics
) : ViewModel() {

    private var validateDisposable: b_2? = null

    val result = MutableLiveData<Resource<Any?>>()
    val liveResult: LiveData<Resource<Any?>> = result

    override fun onCleared() {
        // Disposing here stops a pending request from writing to result after the view model is
        // cleared.
        validateDisposable?.dispose()
    }

    fun validateUser(login: String, data: ValidateUserData) {
        // The previous handle is disposed before it is replaced, so a new attempt supersedes an older
        // one.
        validateDisposable?.dispose()
        // LOADING is set when the request is subscribed, so observers always see it before SUCCESS
        // or ERROR.
        validateDisposable = Api.request(api.mobileAuthValidateUserData(data))
            .doOnSubscribe { result.value = Resource(Status.LOADING, null, null) }
            .subscribe(
                {
                    // SUCCESS carries the login argument as its data, not the request data.
                    result.value = Resource(Status.SUCCESS, login, null)
                },
                { t ->
                    result.value = Resource(Status.ERROR, null, t.message)
                }
            )
    }
}
