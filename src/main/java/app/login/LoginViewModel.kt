/*
 * Drives the log-in screen: it picks the starting mode once, sends the phone-code and mobile-code
 * requests and holds their subscriptions so they can be cancelled. sendCode routes its request to
 * three PhoneLoginConsumer cases through the LoginCallbacks alias, while sendMobileCode adds its
 * subscription to a shared composite. The mode and result channels reach the screen through
 * read-only LiveData views of the same objects. onCleared disposes all subscriptions the class
 * holds.
 */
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
import innova.films.android.tv.network.backmodels.base.Window
import innova.films.android.tv.network.backmodels.request.MobileSendCodeRequest
import innova.films.android.tv.network.backmodels.request.SendCodeRequestBody
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.observers.ConsumerSingleObserver
import utils.ViewUtils

class LoginViewModel(
  val api : Api,
  val application : Application,
  redirector : ServiceFactory,
  amplitudeStats : Analytics
) : ViewModel() {

  var onCodeSent : ((String, Int, Boolean) -> Unit)? = null
  var onLoginResult : ((String, String) -> Unit)? = null
  var sendCodeDisposable : Disposable? = null
  var mobileDisposable : Disposable? = null
  var sendCodeRequest : SendCodeRequestBody? = null

  val modeChannel = MutableLiveData<LoginMode>()

  val modeData : LiveData<LoginMode> = modeChannel

  val resultChannel = MutableLiveData<Resource<Any>>()

  val resultData : LiveData<Resource<Any>> = resultChannel

  var disposables : CompositeDisposable = CompositeDisposable()

  var timerDisposables : CompositeDisposable = CompositeDisposable()

  /**
   * LiveData.setValue must run on the main thread, so this view model has to be built there; legal
   * builds start on LOGIN_PASS and all others on QR.
   */
  init {
    if (Settings.isLegalApp) {
      modeChannel.value = LoginMode.LOGIN_PASS
    } else {
      modeChannel.value = LoginMode.QR
    }
  }

  /**
   * clear() disposes the current subscriptions, and dispose() then makes each composite dispose
   * anything added later at once, so a sendMobileCode call after this has its subscription
   * disposed immediately.
   */
  public override fun onCleared() {
    sendCodeDisposable?.dispose()
    mobileDisposable?.dispose()
    disposables.clear()
    disposables.dispose()
    timerDisposables.clear()
    timerDisposables.dispose()
  }

  /**
   * Отправка запроса на получение кода
   */
  fun sendCode(sendCodeRequestBody : SendCodeRequestBody) {
    // Only one code request runs at a time: a repeated call cancels the previous one before
    // starting.
    mobileDisposable?.dispose()
    val context = application.applicationContext
    val request = Api.requestWithoutUpdateToken(
      api.sendCode(
        ViewUtils.deviceInfo(context),
        sendCodeRequestBody
      )
    )
    // Cases 4, 5 and 6 of the same consumer handle subscribe, success and error, each holding this
    // view model.
    val afterCallback = LoginCallbacks(this, 4)
    val observer = ConsumerSingleObserver(LoginCallbacks(this, 5), LoginCallbacks(this, 6))
    // Ошибки подписки, кроме NullPointerException, оборачиваются в NullPointerException
    try {
      request.doOnSubscribe(afterCallback).subscribe(observer)
    } catch (e : NullPointerException) {
      throw e
    } catch (e : Throwable) {
      Exceptions.throwIfFatal(e)
      val exception = NullPointerException("subscribeActual failed")
      exception.initCause(e)
      throw exception
    }
    // The observer is itself the Disposable, so the next sendCode or onCleared can cancel it.
    mobileDisposable = observer
  }

  fun sendMobileCode(isResendCode : Boolean) {
    val snid = Settings.installationUniqueId
    val token = Settings.deviceUuid
    // Without both stored identifiers, no request is made and no callback runs.
    if (token != null && snid != null) {
      val context = application.applicationContext
      val release = Build.VERSION.RELEASE
      val brandAndModel = "${Build.BRAND} ${Build.MODEL}"
      val packageInfo : PackageInfo = context.packageManager.getPackageInfo(
        context.packageName, 0
      )
      // For example, versionName 1.2 and versionCode 34 give "1.2 / 34", which the string resource
      // combines with the release and "brand model".
      val versionName = "${packageInfo.versionName} / ${packageInfo.versionCode}"
      val userAgent = context.getString(R.string.format_user_agent, release, brandAndModel, versionName)
      val request = Api.requestWithoutUpdateToken(
        api.mobileSendCode(
          userAgent,
          MobileSendCodeRequest(snid, token)
        )
      )
      val resultDisposable = request.subscribe(MobileCodeCallback(isResendCode, this), ErrorCallback.INSTANCE)
      // Kept in the composite, so repeated calls can run side by side until onCleared.
      disposables.add(resultDisposable)
    }
  }

  /** Keeps the token the QR login returned. */
  fun saveToken(token : String) {
    Settings.token = token
  }

  /** Shows the QR link to the devices page; without a link nothing is shown. */
  fun onWindow4Loaded(window : Window) = PhoneLoginConsumer(this, 0).accept(window)
}

/** The log-in screen's request callbacks: [PhoneLoginConsumer] holds every case. */
typealias LoginCallbacks = PhoneLoginConsumer
