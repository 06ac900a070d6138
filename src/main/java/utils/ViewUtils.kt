package utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.download.UpdateDownloader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import innova.films.android.tv.R

/**
 * The app's shared helpers. Callers that name ViewUtils under other packages point here.
 */
object ViewUtils {

    /** Set when a request failed its SSL handshake; cleared when a screen resets its state. */
    var sslHandshakeFailed = false
        private set

    /** Fills the activity's @Inject fields from the application's injector. */
    @JvmStatic
    fun inject(activity: Activity) = AndroidInjection.inject(activity)

    /** Fills the fragment's @Inject fields from its host's injector. */
    @JvmStatic
    fun inject(fragment: Fragment) = AndroidSupportInjection.inject(fragment)

    fun resetState() {
        sslHandshakeFailed = false
    }

    fun setSslHandshakeFailed(failed: Boolean) {
        sslHandshakeFailed = failed
    }

    /** The User-Agent the backend receives with log-in requests. */
    @JvmStatic
    fun deviceInfo(context: Context): String =
        "${context.packageName} (${Build.MANUFACTURER} ${Build.MODEL}; Android ${Build.VERSION.RELEASE})"

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Calls [observer] with every value of [liveData] while [owner] is at least started. */
    @JvmStatic
    fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(owner, Observer { observer(it) })
    }

    /** Like [observe], but null values are skipped. */
    @JvmStatic
    fun <T> observeNonNull(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(owner, Observer { value -> value?.let(observer) })
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Loads [url] into [view]; the drawables stand in while loading and on failure. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?) {
        Glide.with(view).load(url).placeholder(placeholder).error(error).into(view)
    }

    /** A rating as shown next to its label: "7.52" becomes "7.5", "8" stays "8". */
    @JvmStatic
    fun formatRating(rating: String?): String {
        val value = rating?.toDoubleOrNull() ?: return rating.orEmpty()
        return if (value % 1.0 == 0.0) value.toInt().toString() else String.format("%.1f", value)
    }

    /** "30 секунд", "1 секунду" ... */
    @JvmStatic
    fun formatSeconds(resources: Resources, seconds: Int): String =
        resources.getQuantityString(R.plurals.plurals_seconds, seconds, seconds)

    /** A lease period in days: "1 день", "3 дня", "30 дней". */
    @JvmStatic
    fun formatPeriod(resources: Resources, days: Int): String =
        resources.getQuantityString(R.plurals.plurals_days, days, days)

    /** Cuts [text] to [maxLength] characters, ending it with "…" when something was cut. */
    @JvmStatic
    fun truncate(text: String, maxLength: Int): String =
        if (text.length <= maxLength) text else text.take(maxLength - 1) + "…"

    @JvmStatic
    fun log(owner: Any, message: String?) = logDebug(owner, message)

    @JvmStatic
    fun logDebug(owner: Any, message: String?) {
        Log.d(owner.javaClass.simpleName, message.toString())
    }

    @JvmStatic
    fun logInfo(owner: Any, message: String?) {
        Log.i(owner.javaClass.simpleName, message.toString())
    }

    @JvmStatic
    fun logError(owner: Any, message: String?) {
        Log.e(owner.javaClass.simpleName, message.toString())
    }

    @JvmStatic
    fun logError(owner: Any, error: Throwable?) {
        Log.e(owner.javaClass.simpleName, error?.message.toString(), error)
    }

    /** Shows the running update download's percent in the activity's progress views, where it has them. */
    fun observeDownload(activity: Activity, downloader: UpdateDownloader): Disposable =
        downloader.progress.observeOn(AndroidSchedulers.mainThread()).subscribe { progress ->
            activity.findViewById<TextView>(R.id.progressText)?.text = "Обновление $progress%"
            activity.findViewById<ProgressBar>(R.id.progressProgress)?.progress = progress
        }

    fun stopObservingDownload(disposable: Disposable?, activity: Activity) {
        disposable?.dispose()
    }

    /** Runs [action] with the view and its new focus state on every focus change. */
    @JvmStatic
    fun bindFocusTint(view: View, action: (View, Boolean) -> Unit) {
        view.setOnFocusChangeListener { v, hasFocus -> action(v, hasFocus) }
    }

    /** A media item is an advertisement when the player tagged it as the ad preroll. */
    @JvmStatic
    fun isAdFormat(item: com.google.android.exoplayer2.MediaItem): Boolean =
        item.localConfiguration?.tag.toString() == "advertising_preroll"

    /** The genre names of a film's comma-separated genre line, as the player carries them. */
    fun mapGenres(genre: String): List<String> =
        genre.split(",").map { it.trim() }.filter { it.isNotEmpty() }
}

/** The colour resource [colorRes] as a ColorStateList, for background tints. */
fun Context.colorStateList(colorRes: Int): android.content.res.ColorStateList =
    android.content.res.ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, colorRes))

/** Lets the D-pad focus the view and sets [listener] as its focus listener (null clears it). */
fun View.prepareForFocus(listener: View.OnFocusChangeListener?) {
    isFocusable = true
    onFocusChangeListener = listener
}

/** Whether a login is a Russian phone number (+7, 7 or 8, then ten digits), as the log-in screen reads it. */
fun String.isPhone(): Boolean =
    Regex("^(\\+7|7|8)?[\\s\\-]?\\(?[489][0-9]{2}\\)?[\\s\\-]?[0-9]{3}[\\s\\-]?[0-9]{2}[\\s\\-]?[0-9]{2}\$").matches(this)

/** The phone form of a login, see [extensions.normalizePhone]. */
fun String.toPhone(): String? = extensions.normalizePhone(this)
