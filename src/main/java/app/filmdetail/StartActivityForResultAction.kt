/*
 * Launches the given intent for a result, tagged with the fragment's own requestCode so the result
 * can be matched.
 */
package app.filmdetail

import serial.SerialFragment

import android.content.Intent

class StartActivityForResultAction(
    private val fragment: SerialFragment
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        fragment.startActivityForResult(intent, fragment.requestCode)
    }
}
