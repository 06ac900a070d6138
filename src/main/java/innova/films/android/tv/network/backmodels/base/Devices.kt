/*
 * Holds one device record parsed by Gson, with device_icon_url mapped to deviceIconUrl; every
 * property is read-only.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

data class Devices(
    val id: Int,
    @SerializedName("device_icon_url")
    val deviceIconUrl: String?,
    val created: String,
    val device: String?,
    val current: Boolean
)
