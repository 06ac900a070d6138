/*
 * Shows an update screen built from Apks fields that start passes as intent extras, and lets the
 * user get the update from a store link or by downloading the file. onCreate rebuilds lastApk and
 * shows the critical or the regular title, then asks the api for site info. Whether that request
 * succeeds or fails, showFunction shows the store button when a store link exists and the build
 * variant is not "site", and the download button otherwise. startDownload swaps the info layout
 * for the status layout and subscribes to the downloader's progress, and cancelDownload swaps them
 * back. A visible updateStatusLayout marks a download in progress: onStart resumes observing it,
 * and onKeyDown stops remapping the D-pad.
 */
package innova.films.android.tv.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.user.ViewCallback
import io.reactivex.disposables.Disposable as RequestDisposable
import app.download.UpdateDownloader
import utils.ViewUtils
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.Apks
import innova.films.android.tv.utils.Settings
import app.filter.UpdateNeededClickListener
import app.filter.UpdateNeededScrollListener

class UpdateNeededActivity : FragmentActivity() {
    lateinit var downloadController: UpdateDownloader
    lateinit var api: Api
    private val viewCache = mutableMapOf<Int, View?>()
    var downloadSubscription: RequestDisposable? = null
    var siteInfoSubscription: RequestDisposable? = null

    /**
     * Filled only inside the intent.extras block in onCreate, so the activity must be started with
     * extras, as start does, before lastApk is read.
     */
    lateinit var lastApk: Apks

    /**
     * Holds the link from site info; null or empty means the download button is shown instead of
     * the store button.
     */
    var storeLink: String? = null
    /**
     * When false, D-pad up and down are still consumed by onKeyDown but move no focus.
     */
    var dpadNavigationEnabled = true
    /**
     * The button chosen by showFunction; D-pad down and cancelDownload return focus to it.
     */
    var focusedButton: AppCompatButton? = null
    val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * A regular update closes on back. A critical one cancels any download and stays open instead.
     * Without extras, back does nothing.
     */
    override fun onBackPressed() {
        intent.extras?.let {
            if (!it.getBoolean(KEY_IS_CRITICAL_UPDATE, false)) {
                super.onBackPressed()
            } else {
                cancelDownload()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewUtils.inject(this)

        setContentView(R.layout.update_needed_activity)

        // Missing strings become "" and a missing critical flag becomes false; the third and sixth
        // fields are always null here.
        intent.extras?.let {
            lastApk = Apks(
                it.getString(VERSION_KEY, ""),
                it.getString(KEY_APK_FILE, ""),
                null,
                it.getString(KEY_APK_DESCRIPTION, ""),
                it.getBoolean(KEY_IS_CRITICAL_UPDATE, false),
                null
            )
        }

        // The comparison with true makes a null required count as a regular update.
        if (lastApk.required == true) {
            (findCachedView<TextView>(R.id.updateTitle)).text =
                applicationContext.getString(R.string.critical_update_title)
            (findCachedView<AppCompatButton>(R.id.btnCloseUpdate)).visibility = View.GONE
        } else {
            (findCachedView<TextView>(R.id.updateTitle)).text =
                applicationContext.getString(R.string.regular_update_title)
            (findCachedView<AppCompatButton>(R.id.btnCloseUpdate)).visibility = View.VISIBLE
        }

        (findCachedView<TextView>(R.id.updateDescription)).text = lastApk.description

        // Declared as a lambda so that both the success and the error branch of the site-info
        // request can run the same button setup.
        val showFunction = {
            if (!storeLink.isNullOrEmpty() && Settings.buildVariant != "site") {
                (findCachedView<AppCompatButton>(R.id.btnOpenGP)).visibility = View.VISIBLE
                (findCachedView<AppCompatButton>(R.id.btnDownloadUpdate)).visibility = View.GONE
                focusedButton = (findCachedView<AppCompatButton>(R.id.btnOpenGP))
            } else {
                (findCachedView<AppCompatButton>(R.id.btnOpenGP)).visibility = View.GONE
                (findCachedView<AppCompatButton>(R.id.btnDownloadUpdate)).visibility = View.VISIBLE
                focusedButton = (findCachedView<AppCompatButton>(R.id.btnDownloadUpdate))
            }

            focusedButton?.requestFocus()

            (findCachedView<Button>(R.id.btnOpenGP))
                .setOnClickListener(UpdateNeededClickListener(this, 3))
        }

        // Disposes any earlier request, so only one site-info callback can run showFunction.
        siteInfoSubscription?.dispose()
        siteInfoSubscription = Api.request(
            api.siteInfo())
            .subscribe({ siteInfo ->
                storeLink = siteInfo.googlePlayTvLink
                showFunction()
            }, { error ->
                ViewUtils.logError(this, "siteInfo: $error")
                // On error storeLink stays null, so the download button is the one shown.
                showFunction()
            })

        (findCachedView<AppCompatButton>(R.id.btnDownloadUpdate))
            .setOnClickListener(UpdateNeededClickListener(this, 0))
        (findCachedView<AppCompatButton>(R.id.btnCloseUpdate))
            .setOnClickListener(UpdateNeededClickListener(this, 1))

        (findCachedView<ScrollView>(R.id.scrollLayout))
            .requestFocus()
        (findCachedView<ScrollView>(R.id.scrollLayout))
            .viewTreeObserver.addOnScrollChangedListener(UpdateNeededScrollListener(this))

        (findCachedView<ConstraintLayout>(R.id.updateInfoLayout)).visibility = View.VISIBLE
        (findCachedView<ConstraintLayout>(R.id.updateStatusLayout)).visibility = View.GONE
    }

    // While the update info is shown, D-pad up focuses the description and D-pad down the action button
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // During a download, keys keep the default handling.
        return if ((findCachedView<ConstraintLayout>(R.id.updateStatusLayout)).visibility == View.VISIBLE) {
            super.onKeyDown(keyCode, event)
        } else {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (dpadNavigationEnabled) {
                        (findCachedView<ScrollView>(R.id.scrollLayout)).requestFocus()
                    }
                    // The key is consumed even when navigation is disabled, so the default focus
                    // search never runs for up and down.
                    true
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (dpadNavigationEnabled) {
                        focusedButton?.requestFocus()
                    }
                    true
                }
                else -> super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.resetState()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty result means the permission request was cancelled, so nothing starts.
        if (grantResults.isEmpty()) {
            return
        }
        // Every permission has to be granted; one denial ends the method without a download.
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return
            }
        }
        when (requestCode) {
            STORAGE_PERMISSIONS_REQUEST_CODE -> {
                startDownload(this)
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // A visible status layout here means a download was already under way, so only its
        // progress is observed again and the file download is not restarted.
        if ((findCachedView<ConstraintLayout>(R.id.updateStatusLayout)).visibility == View.VISIBLE) {
            startDownload(this, false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Both subscriptions end when the activity stops, but onStart reattaches only the download
        // progress, not site info.
        downloadSubscription?.dispose()
        siteInfoSubscription?.dispose()
    }

    fun <T> findCachedView(viewId: Int): T {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        if (view == null) return null as T
        return view as T
    }

    /**
     * Cancels the downloader, stops progress updates and restores the info layout, with focus back
     * on the chosen action button.
     */
    fun cancelDownload() {
        downloadController.cancelDownload()
        downloadSubscription?.dispose()
        (findCachedView<ConstraintLayout>(R.id.updateInfoLayout)).visibility = View.VISIBLE
        (findCachedView<ConstraintLayout>(R.id.updateStatusLayout)).visibility = View.GONE
        focusedButton?.requestFocus()
    }

    companion object {
        const val DEFAULT_CODE = 0
        private const val VERSION_KEY = "version"
        private const val KEY_APK_FILE = "file"
        private const val KEY_APK_DESCRIPTION = "description"
        private const val KEY_IS_CRITICAL_UPDATE = "isCritical"

        @JvmStatic
        fun start(context: Context, info: Apks) {
            val intent = Intent(context, UpdateNeededActivity::class.java)
            // Null description and file become "" and a null required becomes false, the same
            // defaults onCreate uses for missing extras.
            intent.putExtra(KEY_APK_DESCRIPTION, info.description ?: "")
            intent.putExtra(VERSION_KEY, info.version)
            intent.putExtra(KEY_APK_FILE, info.file ?: "")
            intent.putExtra(KEY_IS_CRITICAL_UPDATE, info.required ?: false)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startDownload(activity: UpdateNeededActivity, isCleanDownload: Boolean = true) {
            if (isCleanDownload) {
                activity.downloadController.startDownload("https://" + Settings.domen + activity.lastApk.file, activity.lastApk.version)
            }
            (activity.findCachedView<ConstraintLayout>(R.id.updateInfoLayout)).visibility = View.GONE
            (activity.findCachedView<ConstraintLayout>(R.id.updateStatusLayout)).visibility = View.VISIBLE
            (activity.findCachedView<AppCompatButton>(R.id.btnCancelUpdate))
                .setOnClickListener(
                    UpdateNeededClickListener(activity,
                        2
                    )
                )
            (activity.findCachedView<AppCompatButton>(R.id.btnCancelUpdate)).requestFocus()
            // Progress goes to ViewCallback with code 2; errors are only logged, and the status
            // layout stays visible.
            activity.downloadSubscription = activity.downloadController.progress
                .subscribe(ViewCallback(activity, 2), { error -> ViewUtils.logError(activity, "download: $error") })
        }

        /**
         * onRequestPermissionsResult matches this code and then starts a fresh download.
         */
        private const val STORAGE_PERMISSIONS_REQUEST_CODE = 103
    }


}
