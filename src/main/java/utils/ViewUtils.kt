package utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import dagger.android.AndroidInjection

/**
 * The app's shared helpers. Callers that name ViewUtils under other packages point here.
 */
object ViewUtils {

    /** Set when a request failed its SSL handshake; cleared when a screen resets its state. */
    var sslHandshakeFailed = false
        private set

    /** Fills the activity's @Inject fields from the application's injector. */
    fun inject(activity: Activity) = AndroidInjection.inject(activity)

    fun resetState() {
        sslHandshakeFailed = false
    }

    fun setSslHandshakeFailed(failed: Boolean) {
        sslHandshakeFailed = failed
    }

    /** The User-Agent the backend receives with log-in requests. */
    fun deviceInfo(context: Context): String =
        "${context.packageName} (${Build.MANUFACTURER} ${Build.MODEL}; Android ${Build.VERSION.RELEASE})"

    fun log(owner: Any, message: String?) = logDebug(owner, message)

    fun logDebug(owner: Any, message: String?) {
        Log.d(owner.javaClass.simpleName, message.toString())
    }

    fun logInfo(owner: Any, message: String?) {
        Log.i(owner.javaClass.simpleName, message.toString())
    }

    fun logError(owner: Any, message: String?) {
        Log.e(owner.javaClass.simpleName, message.toString())
    }

    fun logError(owner: Any, error: Throwable) {
        Log.e(owner.javaClass.simpleName, error.toString(), error)
    }
}
