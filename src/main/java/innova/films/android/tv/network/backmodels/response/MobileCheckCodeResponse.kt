/*
 * Code-check reply holding a pin, a uuid and a value read from device_uuid.
 */
package innova.films.android.tv.network.backmodels.response

import com.google.gson.annotations.SerializedName as b_2

data class MobileCheckCodeResponse(
    val pin: String,
    val uuid: String,
    @b_2("device_uuid")
    val deviceUuid: String
)
