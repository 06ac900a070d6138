/*
 * Launches an intent from the fragment for a result, tagged with the fragment's requestCode.
 */
package app.serial

import android.content.Intent

internal class ActivityResultAction(private val fragment: SerialFragment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        fragment.startActivityForResult(intent, fragment.requestCode)
    }
}
