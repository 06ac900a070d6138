/*
 * Holds the state of the code-entry screen: a countdown that publishes the seconds left into
 * timerSeconds, the screen stage, and the subscriptions of the code log-in, whose subscribe,
 * success and error callbacks go to CodeResponseConsumer cases 4, 5 and 6. Values are posted
 * rather than set, so they may be written from background threads. onCleared disposes the verify,
 * timer and code subscriptions.
 */
package app.login

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.download.Resource
import app.user.ViewCallback
import di.ServiceFactory
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.request.SendCodeRequestBody
import innova.films.android.tv.network.backmodels.response.LoginResponseBody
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

  /**
   * postValue hands the value to the main thread later, so right after construction stateData may
   * still read null.
   */
  init {
    stateChannel.postValue(AuthCodeState.CODE)
  }

  fun startTimer(integer : Int?) {
    if (integer == null) {
      return
    }
    timerRunning = true
    // Cancels an earlier countdown, so a restart never leaves two timers posting.
    timerDisposable?.dispose()
    // Counts run from 0 to integer - 1 on RxJava's computation scheduler, the first after one
    // second; 60 gives 60 after 1 s down to 1 after 60 s, then completion. A negative count makes
    // intervalRange throw.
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

  // The code log-in's callbacks: CodeResponseConsumer 4, 5 and 6 hold their bodies.
  fun onLoginSubscribe(disposable : Disposable) = CodeResponseConsumer(this, 4).accept(disposable)

  fun onLoginSuccess(body : LoginResponseBody) = CodeResponseConsumer(this, 5).accept(body)

  fun onLoginError(error : Throwable) = CodeResponseConsumer(this, 6).accept(error)
}
