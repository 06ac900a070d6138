/*
 * Ignores the message it receives and only stops film loading.
 */
package app.home

internal class ShowLoadingErrorAction(val fragment: HomeFragment) : (String) -> Unit {
	override fun invoke(it: String) {
		fragment.stopFilmLoading()
	}
}
