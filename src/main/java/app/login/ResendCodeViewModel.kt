package app.login

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.download.Resource
import app.download.Status
import app.user.ViewCallback
import di.ServiceFactory
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.request.SendCodeRequestBody
import innova.films.android.tv.network.backmodels.response.LoginResponseBody
import innova.films.android.tv.utils.Settings
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import utils.ViewUtils

class ResendCodeViewModel(
  val api : Api,
  val application : Application,
  redirector : ServiceFactory,
  val amplitudeStats : Analytics
) : ViewModel() {

  var sendCodeRequest : SendCodeRequestBody? = null

  var resendEnabled : Boolean? = null

  var timerRunning = false

  /**
   * Disposes all three subscriptions so none outlives the view model.
   */
  public override fun onCleared() {
    verifyDisposable?.dispose()
    timerDisposable?.dispose()
    codeDisposable?.dispose()
  }

  var timerDisposable : Disposable? = null

  var verifyDisposable : Disposable? = null

  var codeDisposable : Disposable? = null

  val stateChannel = MutableLiveData<AuthCodeState>()

  var stateData : LiveData<AuthCodeState> = stateChannel

  val resultChannel = MutableLiveData<Resource<Any>>()

  val resultData : LiveData<Resource<Any>> = resultChannel

  val timerSeconds = MutableLiveData<Int?>(null)

  init {
    // Observers of stateData get CODE before any request finishes.
    stateChannel.postValue(AuthCodeState.CODE)
  }

  fun startTimer(integer : Int?) {
    // A null duration leaves any running countdown untouched.
    if (integer == null) {
      return
    }
    timerRunning = true
    // Dispose the previous countdown first, so two timers never write timerSeconds at once.
    timerDisposable?.dispose()
    timerDisposable = Observable.intervalRange(0, integer.toLong(), 1, 1, TimeUnit.SECONDS)
      // seconds left: integer, integer - 1 ... 1
      .map { tick -> integer - tick.toInt() }
      .subscribe(
        { englishWordSoundBase ->
          timerSeconds.postValue(englishWordSoundBase)
        },
        { error -> ViewUtils.logError(this, "resend timer: $error") },
        ViewCallback(this, 2)
      )
  }

  var loginDisposable : Disposable? = null

  fun onLoginSubscribe(disposable : Disposable) {
    resultChannel.postValue(Resource(Status.LOADING, null, null))
  }

  fun onLoginSuccess(body : LoginResponseBody) {
    resendEnabled = body.isRegistration
    // The token is stored before the user uuid. Both are saved before analytics and the result
    // are posted.
    Settings.token = body.token
    Settings.userUuid = body.user.uuid
    amplitudeStats.trackEvent(1)
    amplitudeStats.setUserId2(body.user.pk)
    resultChannel.postValue(Resource(Status.SUCCESS, null, null))
  }

  fun onLoginError(error : Throwable) {
    // When the error has no message, null is posted instead of a Resource.
    resultChannel.postValue(error.message?.let { Resource(Status.ERROR, null, it) })
  }

  /** Sends the code again to the same phone or e-mail; the countdown restarts with the server's time. */
  fun resendCode() {
    val requestBody = sendCodeRequest ?: return
    // Drop a resend request that is still running
    codeDisposable?.dispose()
    codeDisposable = Api.requestWithoutUpdateToken(api.sendCode(ViewUtils.deviceInfo(application.applicationContext), requestBody))
      .doOnSubscribe { resultChannel.postValue(Resource(Status.LOADING, null, null)) }
      .subscribe({ body ->
        resultChannel.postValue(Resource(Status.LOADING, false, null))
        startTimer(body.timeToCall)
      }, { error ->
        timerRunning = true
        // On error the countdown value is cleared while timerRunning stays true.
        timerSeconds.postValue(null)
        resultChannel.postValue(error.message?.let { Resource(Status.CODE_INVALID, null, it) })
      })
  }
}
