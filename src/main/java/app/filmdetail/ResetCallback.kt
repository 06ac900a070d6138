/*
 * No-argument callback that calls the given confirm callback with both flags false.
 */
package app.filmdetail

class ResetCallback(private val onConfirm: (Boolean, Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onConfirm.invoke(false, false)
    }
}
