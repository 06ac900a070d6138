package app.presenter

import android.view.View

/**
 * Shared focus listeners of the banner and placeholder cards. They react to no focus change; the
 * cards only carry them in place of a listener of their own.
 */
object FocusListeners {

    @JvmField
    val focusListener = View.OnFocusChangeListener { _, _ -> }

    @JvmField
    val listener = focusListener

    @JvmField
    val bannerFocus = focusListener

    @JvmField
    val defaultListener = focusListener
}
