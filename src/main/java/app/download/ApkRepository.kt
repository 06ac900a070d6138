package app.download

import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.Apks
import innova.films.android.tv.network.socket.SwitchingCallback
import paging.IgnoringErrorConsumer
import utils.ViewUtils

class ApkRepository(val api: Api) {

    fun loadApks(callback: (Apks) -> Unit) {
        val request = Api.request(api.apk())
        request.subscribe(SwitchingCallback(this, callback, 11), IgnoringErrorConsumer.firstInstance)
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
