package app.browse

import android.content.Intent

/** Starts the given intent for a result that comes back to [WatchFragment] under its request code. */
class IntentLauncher(private val fragment: WatchFragment) : (Intent) -> Unit {
    /**
     * Every launch uses the fragment's one fixed requestCode, so results cannot tell launches
     * apart.
     */
    override fun invoke(intent: Intent) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, fragment.requestCode)
    }
}
