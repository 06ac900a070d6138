/*
 * Opens UpdateNeededActivity with the given Apks through the fragment's context. It does nothing
 * while the fragment has no context.
 */
package app.films.filter

import innova.films.android.tv.network.backmodels.base.Apks
import innova.films.android.tv.ui.activity.UpdateNeededActivity

class UpdateNeededCallback(val fragment: AllSerialsFragment) : (Apks) -> Unit {
    override fun invoke(update: Apks) {
        val context = fragment.context
        if (context != null) {
            UpdateNeededActivity.start(context, update)
        }
    }
}
