/*
 * Pairs installation and device ids with defaults set at construction: device from the Build brand
 * and model, platform fixed to androidtv, and store from Settings.buildVariant.
 */
package innova.films.android.tv.network.backmodels.request

import android.os.Build
import innova.films.android.tv.utils.Settings
import com.google.gson.annotations.SerializedName as b_2

data class MobileSendCodeRequest(
    @b_2("installation_unique_id")
    val installationUniqueId: String,
    @b_2("device_uuid")
    val deviceUuid: String,

    val device: String = "${Build.BRAND} ${Build.MODEL}",
    val platform: String = "androidtv",

    @b_2("store")
    val store: String = Settings.buildVariant,
)
