/*
 * Send-code reply with installation id, pin and an integer ttl; device and platform may be null.
 */
package innova.films.android.tv.network.backmodels.response

import com.google.gson.annotations.SerializedName as b_2

data class MobileSendCodeResponse(
    @b_2("installation_unique_id")
    val installationUniqueId: String,
    val pin: String,
    val device: String?,
    val platform: String?,
    val ttl: Int
)
