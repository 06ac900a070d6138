/*
 * A no-argument callback that only resets the fragment's loading state.
 */
package app.serial

internal class RefreshAction(private val fragment: SerialFragment) : () -> Unit {
    override fun invoke() {
        fragment.resetLoading()
    }
}
