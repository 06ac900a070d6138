/*
 * Hides the fragment's extra loading, then starts age limitation only when the hosting activity is
 * a SerialActivity; requireActivity throws if the fragment is detached.
 */
package app.filmdetail

import serial.SerialFragment

import innova.films.android.tv.ui.activity.SerialActivity

internal class SerialActivityAction(private val function: SerialFragment) : () -> Unit {
    override fun invoke() {
        function.hideExtraLoading()
        (function.requireActivity() as? SerialActivity)?.startAgeLimitation()
    }
}
