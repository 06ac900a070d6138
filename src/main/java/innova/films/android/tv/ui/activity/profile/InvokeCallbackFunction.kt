/*
 * Takes a no-argument function and calls it immediately, exactly once.
 */
package innova.films.android.tv.ui.activity.profile

object InvokeCallbackFunction : (() -> Unit) -> Unit
{
    override fun invoke(showLimitations: () -> Unit) {
        showLimitations()
    }
}
