/*
 * Hides series loading, then, if the fragment still has a context, shows a toast with the message;
 * a null message prints as null.
 */
package app.filmdetail

import serial.SerialFragment

import extensions.showToast

// (String message) -> shows the network error
internal class NetworkErrorLambda(
    private val fragment: SerialFragment
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        fragment.hideSeriesLoading()
        fragment.context?.showToast("Сетевая ошибка: $message")
    }
}
