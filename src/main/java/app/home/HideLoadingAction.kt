/*
 * Each invoke only stops film loading on the fragment.
 */
package app.home

internal class HideLoadingAction(val fragment: HomeFragment) : () -> Unit {
	override fun invoke() {
		fragment.stopFilmLoading()
	}
}
