/*
 * Tariff purchase body where only id is required and every other option defaults to null.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class BuyTariffBody (
    @field:b_2("id")
    val id: Int,
    @field:b_2("related_tariff")
    val relatedTariff: Int? = null,
    @field:b_2("services")
    val services: List<Int>? = null,
    @field:b_2("coupon")
    val coupon: String? = null,
    @field:b_2("domain")
    val domain: String? = null,
    @field:b_2("reuse_card")
    val reuseCard: Boolean? = null,
    @field:b_2("card")
    val card: Int? = null,
    @field:b_2("use_bonus")
    val useBonus: Boolean? = null
)
