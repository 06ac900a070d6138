/*
 * Hides the series loading indicator, then starts the age limitation only when the host activity
 * is a SerialActivity; any other host gets nothing more.
 */
package app.filmdetail

import serial.SerialFragment

import innova.films.android.tv.ui.activity.SerialActivity

// () -> activity.startAgeLimitation()
internal class ActivityRefreshAction(
    private val fragment: SerialFragment
) : () -> Unit {
    override fun invoke() {
        fragment.hideSeriesLoading()
        (fragment.requireActivity() as? SerialActivity)?.startAgeLimitation()
    }
}
