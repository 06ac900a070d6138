/*
 * On error, resets the fragment's loading state through resetLoading.
 */
package app.serial

internal class ErrorRetryAction(private val fragment: SerialFragment) : Function1<String?, Unit> {
    override fun invoke(message: String?) {
        fragment.resetLoading()
    }
}
