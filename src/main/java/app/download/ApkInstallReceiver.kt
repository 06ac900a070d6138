/*
 * Opens the system package installer for the downloaded APK when a broadcast arrives. It then
 * unregisters itself and sets the updater's downloadId to null, so UpdateDownloader sees no active
 * download.
 */
package app.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

class ApkInstallReceiver(val path: String, val updater: UpdateDownloader, val uri: Uri) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val installIntent: Intent
        if (Build.VERSION.SDK_INT >= 24) {
            val file = File(path)
            // The authority must match a FileProvider the app declares, or getUriForFile throws.
            val contentUri = FileProvider.getUriForFile(context, "innova.films.android.tv.fileprovider", file)

            installIntent = Intent(Intent.ACTION_VIEW)
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            installIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // A receiver's context is not an activity, so NEW_TASK is needed to start one from it.
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            installIntent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
            installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive")
            context.startActivity(installIntent)
            context.unregisterReceiver(this)

            updater.downloadId = null
        } else {
            installIntent = Intent(Intent.ACTION_VIEW)
            installIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive")
            context.startActivity(installIntent)
            context.unregisterReceiver(this)

            updater.downloadId = null
        }
    }
}
