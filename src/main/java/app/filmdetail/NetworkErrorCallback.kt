/*
 * Hides the fragment's extra loading indicator, then toasts the message after a fixed prefix; when
 * the fragment has no context, no toast appears.
 */
package app.filmdetail

import serial.SerialFragment

import utils.ViewUtils

internal class NetworkErrorCallback(private val function: SerialFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        function.hideExtraLoading()

        function.context?.let {
            ViewUtils.showToast(it, "Сетевая ошибка: $message")
        }
    }
}
