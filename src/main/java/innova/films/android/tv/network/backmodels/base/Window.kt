/*
 * Gson model of a domain plus four QR code strings; every field is nullable, so missing JSON keys
 * stay null.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class Window(
    var domain: String?,
    @b_2("qrcode_login")
    var qrcodeLogin: String?,
    @b_2("qrcode_devices")
    var qrcodeDevices: String?,
    @b_2("qrcode_tariff")
    var qrcodeTariff: String?,
    @b_2("qrcode_terms")
    var qrcodeTerms: String?,
)
