/*
 * Message callback that only hides the series loading indicator and ignores the message.
 */
package app.filmdetail

import serial.SerialFragment

// (String) -> clears the season selection
internal class RetryLambda(
    private val fragment: SerialFragment
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        fragment.hideSeriesLoading()
    }
}
