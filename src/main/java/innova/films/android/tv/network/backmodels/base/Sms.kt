/*
 * Carries a phone number with its SMS pin and reference id; only the last two use renamed JSON
 * keys.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class Sms(
    var phone: String,
    @b_2("pin_sms")
    var pinSms: String,
    @b_2("ref_id")
    var refId: String
)
