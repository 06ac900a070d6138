/*
 * Converts a PromotionalCodeModel into the flat PromocodeModel, taking discounts and extra days
 * from the first tariff only.
 */
@file:JvmName("PromotionalCodeModelKt")

package innova.films.android.tv.network.backmodels.base

fun PromotionalCodeModel.toPromocodeModel(): PromocodeModel = this.let {
    // A null or empty tariffs list leaves discountMoney, discountProcent and addDays null.
    val tariff = it.tariffs?.firstOrNull()
    // The gift flag is never null: a null isGift with promocodeType "gift" gives true, and with
    // any other type gives false.
    return@let PromocodeModel(
        tariff?.discountMoney,
        tariff?.discountPercent,
        tariff?.addDays,
        it.freeFilmsCount,
        it.refundAmount,
        it.bonusAmount,
        it.isGift == true || it.promocodeType == "gift"
    )
}
