/*
 * Refresh callback whose only effect is calling hideSeriesLoading on the fragment.
 */
package app.filmdetail

import serial.SerialFragment

class RefreshDataAction(
    private val fragment: SerialFragment
) : () -> Unit {

    override fun invoke() {
        fragment.hideSeriesLoading()
    }
}
