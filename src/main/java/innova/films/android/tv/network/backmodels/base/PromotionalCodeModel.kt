/*
 * Gson-mapped server description of a promotional code, with per-tariff discounts arriving as a
 * list that toPromocodeModel flattens.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

/**
 * toPromocodeModel reads only freeFilmsCount, refundAmount, bonusAmount, isGift, promocodeType and
 * the first tariffs entry; currency, subscription and disableRecurrent are not carried over.
 */
data class PromotionalCodeModel(
    @b_2("bonus_amount")
    var bonusAmount: Int?,
    @b_2("currency")
    var currency: Currency?,
    @b_2("subscription")
    var subscription: Int?,
    @b_2("disable_recurrent")
    var disableRecurrent: Boolean?,
    @b_2("promocode_type")
    var promocodeType: String?,
    @b_2("is_gift")
    var isGift: Boolean?,
    @b_2("free_films_count")
    var freeFilmsCount: Int?,
    @b_2("refund_amount")
    var refundAmount: Int?,
    @b_2("tariffs")
    var tariffs: List<PromotionalCodeTariff>?
)
