package callbacks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import innova.films.android.tv.network.HOST_FIREBASE_VARIABLE
import innova.films.android.tv.network.PATH
import innova.films.android.tv.utils.Settings
import network.init.InitDataLoader
import utils.ViewUtils

/**
 * Result of the loader's Remote Config fetch. On success the REST host goes to Settings (when the
 * config has one) and success gets the release version, the advertise domain and the socket port;
 * on failure only failure is called.
 */
class InitCallback(
    private val loader: InitDataLoader,
    private val failure: () -> Unit,
    private val success: (String, String, String?) -> Unit
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (!task.isSuccessful) {
            ViewUtils.logError(loader, "Init data fetch failed: ${task.exception}")
            failure()
            return
        }
        val config = loader.fetcher
        val host = config.getString(HOST_FIREBASE_VARIABLE)
        if (host.isNotEmpty()) {
            Settings.host = host
            Settings.baseUrl = host + PATH
        }
        success(
            config.getString(RELEASE_VERSION),
            config.getString(ADVERTISE_DOMAIN),
            config.getString(SOCKET_PORT)
        )
    }

    private companion object {
        // Keys as in network/model/ConfigurationModel.kt
        const val RELEASE_VERSION = "android_tv_current_release_version"
        const val ADVERTISE_DOMAIN = "advertise_domain"
        const val SOCKET_PORT = "socket_port"
    }
}
