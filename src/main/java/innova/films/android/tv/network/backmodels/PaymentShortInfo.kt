/*
 * Holds only a nullable status string, mapped from the "status" key.
 */
package innova.films.android.tv.network.backmodels

import com.google.gson.annotations.SerializedName as b_2

data class PaymentShortInfo(
    @field:b_2("status")
    var status: String?
)
