/*
 * Body carrying a single numeric id that Gson serializes as id.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as JsonName

data class PaymentBody(
    @JsonName("id")
    val id: Int
)
