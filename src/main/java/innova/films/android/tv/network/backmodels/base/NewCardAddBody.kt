/*
 * Request body for adding a card; payment service and SBP flag are optional and stay null unless
 * given.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

data class NewCardAddBody(
    @SerializedName("back_redirect")
    val backRedirect: String,
    @SerializedName("domain")
    val domain: String,
    @SerializedName("payment_service")
    val paymentService: String? = null,
    @SerializedName("use_sbp_payment")
    val useSbpPayment: Boolean? = null
)
