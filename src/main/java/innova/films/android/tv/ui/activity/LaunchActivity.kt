/*
 * Splash screen that, on every resume, sends a request through api.window4, points videoView at a
 * bundled raw resource and asks InitDataLoader for remote init data. The branches in onResume
 * decide whether playback waits for that fetch: the first run also sets the legality flag, a later
 * run with no stored advertise host fetches it first, and otherwise the host is refreshed in the
 * background. playVideo starts an APK update check and picks what happens when the video ends. For
 * a legal app with no token, it logs in with the installation id before playback starts. All
 * shared state goes through Settings.
 */
package innova.films.android.tv.ui.activity

import app.analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import player.ApkCheckCallback
import callbacks.RequestCallbacks
import utils.ViewUtils
import network.init.InitDataLoader
import paging.IgnoringErrorConsumer
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.Apks
import innova.films.android.tv.network.backmodels.request.AuthLoginRequest
import innova.films.android.tv.utils.Settings
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_launch.*
import app.filter.LaunchCompletionListener
import app.filter.LoopingPreparedListener
import io.reactivex.internal.observers.ConsumerSingleObserver as e_2
import app.download.ApkRepository as CheckUpdateHelper

class LaunchActivity : FragmentActivity() {
    companion object {
        @JvmStatic
        fun launch(activity: Activity, targetClass: Class<*>) = with(Intent(activity, targetClass)) {
            activity.intent.extras?.let { putExtras(it) }
            activity.startActivity(addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    @Inject
    lateinit var api: Api
    
    @Inject
    lateinit var firebaseConfigHelper: InitDataLoader
    
    @Inject
    lateinit var checkUpdateHelper: CheckUpdateHelper

    @Inject
    lateinit var amplitudeStats: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.inject(this)
        setContentView(R.layout.activity_launch)
    }

    override fun onPause() {
        super.onPause()
        WeakReference<View>(null)
    }

    override fun onResume() {
        super.onResume()
        ViewUtils.resetState()
        Api.requestWithoutUpdateToken(api.window4())
            .subscribe(e_2(RequestCallbacks.WINDOW_RESULT, RequestCallbacks.WINDOW_ERROR))
        val videoReference = Uri.parse("android.resource://" + packageName + "/2131886086")
        videoView.setVideoURI(videoReference)
        // Only the first two branches hold playback until the fetch answers; a failed fetch there
        // calls playVideo(true), which loops the video instead of acting on its completion.
        when {
            !Settings.isLegalAppChecked -> {
                firebaseConfigHelper.fetchInitData(this,
                    { firebaseVersion, advertiseDomain, socketPort ->
                        Settings.isLegalApp = "3.18.0" != firebaseVersion &&
                            !checkUpdateHelper.isVersionNewer("3.18.0", firebaseVersion)
                        Settings.isLegalAppChecked = true
                        ViewUtils.log(checkUpdateHelper, "Settings.isLegalApp ${Settings.isLegalApp}")
                        Settings.advertiseHost = advertiseDomain
                        Settings.socketPort = socketPort
                        playVideo(playAdv = false)
                    },
                    { playVideo(true) }
                )
            }
            // Reached once the legality check is done but no advertise host is stored, so the host
            // is fetched again before playback.
            Settings.advertiseHost.isEmpty() -> {
                firebaseConfigHelper.fetchInitData(this,
                    { firebaseVersion, advertiseDomain, socketPort ->
                        Settings.advertiseHost = advertiseDomain
                        Settings.socketPort = socketPort
                        playVideo(playAdv = false)
                    },
                    { playVideo(true) }
                )
            }
            else -> {
                // Host and port are refreshed without waiting, and a failed fetch is ignored; the
                // video starts at once from the values already stored.
                firebaseConfigHelper.fetchInitData(this,
                    { firebaseVersion, advertiseDomain, socketPort ->
                        Settings.advertiseHost = advertiseDomain
                        Settings.socketPort = socketPort
                    },
                    { }
                )
                playVideo(false)
            }
        }
    }


    override fun onStop() {
        super.onStop()
    }

    fun playVideo(playAdv: Boolean) {
        val onUpdate: (Apks) -> Unit = { update -> }
        val onUpdateError: () -> Unit = { }
        Api.request(checkUpdateHelper.api.apk())
            .subscribe(e_2(ApkCheckCallback(checkUpdateHelper, onUpdate, onUpdateError, 2), IgnoringErrorConsumer.firstInstance))
        // With playAdv false, LaunchCompletionListener reacts to the end of the video; with true,
        // only a looping prepared listener is set, so this call attaches no completion listener.
        if (!playAdv) {
            videoView.setOnCompletionListener(LaunchCompletionListener(this))
        } else {
            videoView.setOnPreparedListener(LoopingPreparedListener.INSTANCE)
        }
        // Playback is deferred into the login success callback, so a failed login or a null
        // installationUniqueId leaves the video not started by this method.
        if (Settings.isLegalApp && Settings.token == null) {
            val startVideo = { videoView.start() }
            Settings.installationUniqueId?.let {
                val request = AuthLoginRequest("H5EHbFeg6MHOk}uv", it, phone = "9999999999")
                Api.requestWithoutUpdateToken(api.mobileAuthLogin(ViewUtils.deviceInfo(applicationContext), request))
                    .subscribe(e_2({ response ->
                        // The session is stored before the analytics events and the video start.
                        Settings.token = response.token
                        Settings.userUuid = response.user.uuid
                        amplitudeStats.trackEvent(1)
                        amplitudeStats.setUserId2(response.user.pk)
                        startVideo()
                    }, RequestCallbacks.LOGIN_ERROR))
            }
        } else {
            videoView.start()
        }
    }
}
