package app.login

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.download.Resource
import app.filter.ResponseMapper
import app.ui.support.ErrorHandlers
import app.user.ViewCallback
import di.ServiceFactory
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.request.SendCodeRequestBody
import java.util.concurrent.TimeUnit
import rd.a_2
import md.i_2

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
    verifyDisposable?.e()
    timerDisposable?.e()
    codeDisposable?.e()
  }

  var timerDisposable : od.b_2? = null

  var verifyDisposable : od.b_2? = null

  var codeDisposable : od.b_2? = null

  val stateChannel = MutableLiveData<AuthCodeState>()

  var stateData : LiveData<AuthCodeState> = stateChannel

  val resultChannel = MutableLiveData<Resource<Any>>()

  val resultData : LiveData<Resource<Any>> = resultChannel

  val timerSeconds = MutableLiveData<Int?>(null)

  init {
    // Observers of stateData get CODE before any request finishes.
    stateChannel.k(AuthCodeState.CODE)
  }

  fun startTimer(integer : Int?) {
    // A null duration leaves any running countdown untouched.
    if (integer == null) {
      return
    }
    // Dispose the previous countdown first, so two timers never write timerSeconds at once.
    timerDisposable?.e()
    timerDisposable = i_2.g(0, integer.toLong(), 1, 1, TimeUnit.SECONDS)
      .j(
        ResponseMapper(integer, 3)
      ).l(
        { englishWordSoundBase ->
          timerSeconds.k(englishWordSoundBase)
        },
        ErrorHandlers.TIMER_ERROR, ViewCallback(this, 2),
        a_2.d
      )
  }
}
