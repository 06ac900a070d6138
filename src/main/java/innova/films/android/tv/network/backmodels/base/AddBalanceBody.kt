/*
 * Only amount is required; domain, reuseCard and card default to null.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

/**
 * Under Gson's default settings, null fields are left out of the serialized JSON.
 */
data class AddBalanceBody(
    @field:b_2("amount")
    val amount: Int,
    @field:b_2("domain")
    val domain: String? = null,
    @field:b_2("reuse_card")
    val reuseCard: Boolean? = null,
    @field:b_2("card")
    val card: Int? = null
)
