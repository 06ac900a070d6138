/*
 * Wraps the JSON key exact_expiration_date as expDate, which may be null.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

data class ExpDateResponse(
        @SerializedName("exact_expiration_date")
        val expDate: String?
)
