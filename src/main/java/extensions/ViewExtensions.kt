package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import utils.ViewUtils

/** Receiver-style forms of the [ViewUtils] helpers. */

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: (T) -> Unit) =
    ViewUtils.observe(this, liveData, observer)

fun Fragment.inject() = ViewUtils.inject(this)

fun ImageView.loadImage(url: String?, placeholder: Drawable? = null, error: Drawable? = null) =
    ViewUtils.loadImage(this, url, placeholder, error)

fun Context.showToast(message: String) = ViewUtils.showToast(this, message)

fun View.showKeyboard() = ViewUtils.showKeyboard(this)

fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)

fun Any.logDebug(message: String?) = ViewUtils.logDebug(this, message)

fun Any.logError(message: String?) = ViewUtils.logError(this, message)

fun Any.logError(error: Throwable?) = ViewUtils.logError(this, error)

/** core-ktx's bundleOf: its top-level functions are not visible to kotlinc in this build. */
fun bundleOf(vararg pairs: Pair<String, Any?>): android.os.Bundle = android.os.Bundle(pairs.size).apply {
    for ((key, value) in pairs) when (value) {
        null -> putString(key, null)
        is Boolean -> putBoolean(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        is Double -> putDouble(key, value)
        is String -> putString(key, value)
        is android.os.Parcelable -> putParcelable(key, value)
        is java.io.Serializable -> putSerializable(key, value)
        else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
    }
}

/** "5 дней": a day count with its plural form. */
fun android.content.res.Resources.formatDaysCount(count: Int): String =
    getQuantityString(innova.films.android.tv.R.plurals.plurals_days, count, count)

/** "2 фильма": a film count with its plural form. */
fun android.content.res.Resources.formatFilmsCount(count: Int): String =
    getQuantityString(innova.films.android.tv.R.plurals.plurals_films, count, count)

/** A view's id name for focus logs ("btnSeason"), or its class name when it has no named id. */
fun debugName(view: android.view.View): String =
    try {
        view.resources.getResourceEntryName(view.id)
    } catch (e: android.content.res.Resources.NotFoundException) {
        view.javaClass.simpleName
    }

/** A rating as shown, or "-" when there is none. */
fun orDash(value: String?): String = if (value.isNullOrEmpty()) "-" else value

/** The last two digits of [count], which pick the Russian plural form with [getLastDigit]. */
fun getTwoLastDigits(count: Int): Int = count % 100

fun getLastDigit(count: Int): Int = count % 10

/** "2 дня": a day count with its plural form. */
fun getDaysText(resources: android.content.res.Resources, days: Int): String = resources.formatDaysCount(days)

/** "5 часов": an hour count with its plural form. */
fun getHoursText(resources: android.content.res.Resources, hours: Int): String =
    resources.getQuantityString(innova.films.android.tv.R.plurals.plurals_hours, hours, hours)

/** Runs [action] with the view and its new focus state on every focus change. */
fun View.onFocusChange(action: (View, Boolean) -> Unit) = ViewUtils.bindFocusTint(this, action)

/**
 * Focus colouring of the side menu's profile row, as MenuFocusListener colours a menu item's
 * title: the user name turns white while the row is focused and grey otherwise.
 */
fun android.widget.LinearLayout.after80() {
    onFocusChange { row, hasFocus ->
        row.findViewById<android.widget.TextView>(innova.films.android.tv.R.id.usernameTv)?.setTextColor(
            androidx.core.content.ContextCompat.getColor(row.context, if (hasFocus) innova.films.android.tv.R.color.white else innova.films.android.tv.R.color.grey_mid_2)
        )
    }
}

/**
 * A phone login as the backend takes it, its last ten digits: "+7 (912) 345-67-89" gives
 * "9123456789". Null when it has fewer than ten digits.
 */
fun normalizePhone(login: String): String? {
    val digits = android.telephony.PhoneNumberUtils.normalizeNumber(login).replace("+", "")
    return if (digits.length >= 10) digits.takeLast(10) else null
}

/**
 * Takes the focus off a field whose step is over. Its text stays: the registration reads the
 * login and password again when it sends the code and registers.
 */
fun android.widget.TextView.clearText() = clearFocus()
