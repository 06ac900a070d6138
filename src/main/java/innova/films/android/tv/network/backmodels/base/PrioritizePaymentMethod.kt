/*
 * Gson-mapped pair of a payment type string and a saved card, both nullable.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class PrioritizePaymentMethod(
    @b_2("payment_type")
    val paymentType: String?,
    @b_2("payment_method")
    val paymentMethod: UserCard?
)
