package app.login

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.download.Resource
import di.ServiceFactory
import innova.films.android.tv.R
import innova.films.android.tv.utils.Settings
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.request.MobileSendCodeRequest
import innova.films.android.tv.network.backmodels.request.SendCodeRequestBody

class LoginViewModel(
  val api : Api,
  val application : Application,
  redirector : ServiceFactory,
  amplitudeStats : Analytics
) : ViewModel() {

  var onCodeSent : ((String, Int, Boolean) -> Unit)? = null
  var onLoginResult : ((String, String) -> Unit)? = null
  var sendCodeDisposable : od.b_2? = null
  var mobileDisposable : od.b_2? = null
  var sendCodeRequest : SendCodeRequestBody? = null

  val modeChannel = MutableLiveData<LoginMode>()

  val modeData : LiveData<LoginMode> = modeChannel

  val resultChannel = MutableLiveData<Resource<Any>>()

  val resultData : LiveData<Resource<Any>> = resultChannel

  var disposables : od.a_2 = od.a_2()

  var timerDisposables : od.a_2 = od.a_2()

  init {
    // Legal builds start on login and password, all others on the QR screen.
    if (Settings.isLegalApp()) {
      modeChannel.k(LoginMode.LOGIN_PASS)
    } else {
      modeChannel.k(LoginMode.QR)
    }
  }

  /**
   * Cancels every request this view model started, including those held in the two containers.
   */
  public override fun onCleared() {
    sendCodeDisposable?.e()
    mobileDisposable?.e()
    disposables.d()
    disposables.e()
    timerDisposables.d()
    timerDisposables.e()
  }

  /**
   * Отправка запроса на получение кода
   */
  fun sendCode(sendCodeRequestBody : SendCodeRequestBody) {
    // Any earlier send request is cancelled before a new one starts.
    mobileDisposable?.e()
    val context = application.applicationContext
    val request = Api.requestWithoutUpdateToken(
      api.sendCode(
        m9.b_2.Y0(context),
        sendCodeRequestBody
      )
    )
    val afterCallback = LoginCallbacks(this, 4)
    val observer = td.e_2(LoginCallbacks(this, 5), LoginCallbacks(this, 6))
    // Ошибки подписки, кроме NullPointerException, оборачиваются в NullPointerException
    try {
      request.a(zd.c_2(observer, afterCallback))
    } catch (e : NullPointerException) {
      // Already a NullPointerException, so it is rethrown as is rather than wrapped again.
      throw e
    } catch (e : Throwable) {
      m9.b_2.Q0(e)
      val exception = NullPointerException("subscribeActual failed")
      exception.initCause(e)
      throw exception
    }
    // Stored only after subscribing succeeds; on failure the previous, already disposed value
    // stays.
    mobileDisposable = observer
  }

  fun sendMobileCode(isResendCode : Boolean) {
    val snid = Settings.getInstallationUniqueId()
    val token = Settings.deviceUuidProperty
    // Without both identifiers nothing is sent and no callback runs.
    if (token != null && snid != null) {
      val context = application.applicationContext
      val release = Build.VERSION.RELEASE
      val brandAndModel = "${Build.BRAND} ${Build.MODEL}"
      val packageInfo : PackageInfo = context.packageManager.getPackageInfo(
        context.packageName, 0
      )
      // Name and code together, for example "1.2 / 34".
      val versionName = "${packageInfo.versionName} / ${packageInfo.versionCode}"
      val userAgent = context.getString(R.string.format_user_agent, release, brandAndModel, versionName)
      val request = Api.requestWithoutUpdateToken(
        api.mobileSendCode(
          userAgent,
          MobileSendCodeRequest(snid, token)
        )
      )
      val resultDisposable = td.e_2(MobileCodeCallback(isResendCode, this), ErrorCallback.INSTANCE)
      request.a(resultDisposable)
      // Tracked in disposables so onCleared cancels a pending request.
      disposables.c(resultDisposable)
    }
  }
}
