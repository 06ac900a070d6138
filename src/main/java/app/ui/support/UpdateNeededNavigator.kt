/*
 * A callable object that opens the update screen for a given apk, passing its description,
 * version, file and critical flag as intent extras.
 */
package app.ui.support

import android.content.Intent
import innova.films.android.tv.App
import innova.films.android.tv.network.backmodels.base.Apks
import innova.films.android.tv.ui.activity.UpdateNeededActivity

object UpdateNeededNavigator : (Apks) -> Unit {
    override fun invoke(update: Apks) {
        // Does nothing when there is no application context.
        App.appContext?.let { context ->
            val intent = Intent(context, UpdateNeededActivity::class.java).apply {
                // A null description or file becomes an empty string, and a null required flag
                // becomes false.
                putExtra("description", update.description.orEmpty())
                putExtra("version", update.version)
                putExtra("file", update.file.orEmpty())
                putExtra("isCritical", update.required ?: false)
            }
            // Starting an activity from outside an activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
