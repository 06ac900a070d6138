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
