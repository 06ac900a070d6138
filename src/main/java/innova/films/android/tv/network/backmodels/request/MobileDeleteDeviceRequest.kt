/*
 * Request body that names one device by its uuid string.
 */
package innova.films.android.tv.network.backmodels.request

data class MobileDeleteDeviceRequest(
    val uuid: String
)
