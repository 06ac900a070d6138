/*
 * One tariff entry of a promotional code; toPromocodeModel reads only the first entry and ignores
 * tariffId.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class PromotionalCodeTariff(
    @b_2("tariff_id")
    var tariffId: Int?,
    @b_2("discount_money")
    var discountMoney: Int?,
    @b_2("discount_percent")
    var discountPercent: Int?,
    @b_2("add_days")
    var addDays: Int?
)
