/*
 * Opens the update-needed screen with the given APK info; when the fragment has no context, the
 * call returns without doing anything.
 */
package app.filmdetail

import serial.SerialFragment

import innova.films.android.tv.network.backmodels.base.Apks
import innova.films.android.tv.ui.activity.UpdateNeededActivity

class ShowUpdateNeededAction(
    private val fragment: SerialFragment
) : (Apks) -> Unit {

    override fun invoke(apks: Apks) {
        val context = fragment.context ?: return
        UpdateNeededActivity.start(context, apks)
    }
}
