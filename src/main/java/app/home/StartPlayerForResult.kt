/*
 * Starts the given player intent for a result under the fragment's playerRequestCode.
 */
package app.home

import android.content.Intent

class StartPlayerForResult(private val fragment: HomeFragment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        fragment.startActivityForResult(
            intent,
            fragment.playerRequestCode
        )
    }

}
