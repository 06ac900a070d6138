/*
 * A no-argument callback whose one effect is calling resetLoading on the fragment.
 */
package app.serial

internal class RefreshAction2(private val fragment: SerialFragment) : () -> Unit {
    override fun invoke() {
        fragment.resetLoading()
    }
}
