/*
 * Stops film loading and, while the fragment has a context, shows a toast with a fixed prefix
 * before the message.
 */
package app.home

import utils.ViewUtils

internal class ShowNetworkErrorAction(val fragment: HomeFragment): (String) -> Unit {
	override fun invoke(message: String) {
		fragment.stopFilmLoading()
		fragment.context?.let {
			ViewUtils.showToast(
				it,
				"Сетевая ошибка: $message"
			)
		}
	}
}
