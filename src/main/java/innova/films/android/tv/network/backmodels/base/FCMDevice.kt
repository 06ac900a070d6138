/*
 * Gson request body that sends a device's FCM token and active flag; the installation id and the
 * device type get default values when omitted.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName
import innova.films.android.tv.utils.Settings

data class FCMDevice(
    @SerializedName("registration_id")
    val fcmToken:String,
    val active:Boolean,
    @SerializedName("installation_unique_id")
    val installationUniqueId: String? = Settings.installationUniqueId,
    val type: String = "androidtv"
)
