/*
 * Retry callback that, like the refresh action, only calls hideSeriesLoading.
 */
package app.filmdetail

import serial.SerialFragment

class RetryDataAction(
    private val fragment: SerialFragment
) : () -> Unit {

    override fun invoke() {
        fragment.hideSeriesLoading()
    }
}
