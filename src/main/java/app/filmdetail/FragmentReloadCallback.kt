/*
 * Takes a string, ignores it, and only hides the fragment's extra loading indicator.
 */
package app.filmdetail

import serial.SerialFragment

internal class FragmentReloadCallback(private val function: SerialFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        function.hideExtraLoading()
    }
}
