/*
 * Stops film loading, then opens the limitation screen only when the host activity is a
 * MainActivity.
 */
package app.home

import innova.films.android.tv.ui.activity.MainActivity

internal class ShowMainActivityAction(val fragment: HomeFragment) : () -> Unit {
	override fun invoke() {
		fragment.stopFilmLoading()
		(fragment.requireActivity() as? MainActivity)?.openLimitationScreen()
	}
}
