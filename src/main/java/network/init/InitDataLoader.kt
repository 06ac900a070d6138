package network.init

import android.app.Activity
import callbacks.InitCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as c_2
import utils.ViewUtils

/**
 * Service for initial data loading.
 *
 * @param fetcher An object containing initial data loading method.
 *
 */
class InitDataLoader(
    val fetcher: c_2
) {
    /**
     * Fetches initial data.
     *
     * @param mainContext Current activity.
     */
    fun fetchInitData(
        mainContext: Activity,
        successCallback: (String, String, String?) -> Unit,
        callback: () -> Unit
    ) {
        ViewUtils.logInfo(this, "Start fetch init data")
        // This method returns nothing; any result reaches the caller only through the two
        // callbacks wrapped in InitCallback together with this loader.
        fetcher.fetchAndActivate().addOnCompleteListener(mainContext, InitCallback(this, callback, successCallback))
    }
}
