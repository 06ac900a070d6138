package app.download

import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.Apks
import innova.films.android.tv.utils.Settings
import paging.IgnoringErrorConsumer
import utils.ViewUtils

class ApkRepository(val api: Api) {

    fun loadApks(callback: (Apks) -> Unit) {
        val request = Api.request(api.apk())
        request.subscribe({ apks ->
            // Shown when the build variant is not "yandex" and the remote version is newer than
            // "3.18.0"; otherwise the update flag is armed and the remote version recorded.
            if (Settings.buildVariant != "yandex" && isVersionNewer("3.18.0", apks.version)) {
                val minVersion = apks.min_version ?: "0.0.0"
                if (apks.required == true || isVersionNewer("3.18.0", minVersion)) {
                    callback(apks)
                } else {
                    // Optional update: shown once per armed flag. The flag is re-armed when the
                    // stored version differs from the remote one and is older.
                    val latestNewVersion = Settings.latestNewVersion
                    if (latestNewVersion != null && latestNewVersion != apks.version &&
                        isVersionNewer(latestNewVersion, apks.version)
                    ) {
                        Settings.showUpdateFragment = true
                        Settings.latestNewVersion = apks.version
                    }
                    if (Settings.showUpdateFragment) {
                        Settings.showUpdateFragment = false
                        callback(apks)
                    }
                }
            } else {
                Settings.showUpdateFragment = true
                Settings.latestNewVersion = apks.version
            }
        }, IgnoringErrorConsumer.firstInstance)
    }

    fun isVersionNewer(currentVersion: String, apkVersion: String): Boolean {
        try {
            val apkD = apkVersion.split(".")
            val remoteV = apkD[0].toInt()
            val remoteS = apkD[1].toInt()
            val remoteT = apkD[2].toInt()

            val currentD = currentVersion.split(".")
            val currentV = currentD[0].toInt()
            val currentS = currentD[1].toInt()
            val currentT = currentD[2].toInt()

            return remoteV > currentV ||
                (remoteV == currentV && remoteS > currentS) ||
                (remoteV == currentV && remoteS == currentS && remoteT > currentT)
        } catch (e: Exception) {
            ViewUtils.logError(this, e.message)
            return false
        }
    }
}
