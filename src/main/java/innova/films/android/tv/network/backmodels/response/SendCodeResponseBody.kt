/*
 * Gson model of the send-code response; only time_to_call is mapped to a differently named
 * property.
 */
package innova.films.android.tv.network.backmodels.response

import com.google.gson.annotations.SerializedName as b_2

data class SendCodeResponseBody(
    val email: String? = null,
    val phone: String? = null,
    @b_2("time_to_call")
    val timeToCall: Int
)
