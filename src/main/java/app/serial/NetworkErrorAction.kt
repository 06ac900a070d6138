/*
 * Resets loading, then shows a network-error toast ending in the given text, but only while the
 * fragment has a context.
 */
package app.serial

import extensions.showToast

internal class NetworkErrorAction(private val fragment: SerialFragment) : Function1<String?, Unit> {
    override fun invoke(text: String?) {
        fragment.resetLoading()
        fragment.context?.showToast("Сетевая ошибка: $text")
    }
}
