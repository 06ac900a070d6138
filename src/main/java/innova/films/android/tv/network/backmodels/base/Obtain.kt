/*
 * Holds a payment response decoded by Gson: a URL, a boolean action flag and a payment id.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

data class Obtain(
    @SerializedName("url") val url: String,
    @SerializedName("action_type") val actionType: Boolean,
    @SerializedName("payment_id") val paymentId: Int,
)
