/*
 * Same effect as HideLoadingAction: it only calls stopFilmLoading.
 */
package app.home

internal class HideProgressAction(val fragment: HomeFragment) : () -> Unit {
	override fun invoke() {
		fragment.stopFilmLoading()
	}
}
