/*
 * Flat, all-nullable summary of what a promo code grants, built from a PromotionalCodeModel by
 * toPromocodeModel.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

/**
 * The percent field's JSON key is discount_procent here, unlike discount_percent in
 * PromotionalCodeTariff.
 */
data class PromocodeModel(
    @b_2("discount_money")
    var discountMoney: Int?,
    @b_2("discount_procent")
    var discountProcent: Int?,
    @b_2("add_days")
    var addDays: Int?,
    @b_2("free_films_count")
    var freeFilmsCount: Int?,
    @b_2("refund_amount")
    var refundAmount: Int?,
    @b_2("bonus_amount")
    var bonusAmount: Int?,
    @b_2("is_gift")
    var isGift: Boolean?
)
