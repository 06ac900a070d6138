/*
 * Holds one subscription record as Gson reads it from JSON; fields marked with b_2 take the
 * snake_case key named there, and the rest use their own names.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

/**
 * Dates such as expiration_date and end_frozen_date stay raw strings, not parsed, and several
 * counts pair a base value with a current one, for example base_days_freezing_count beside
 * days_freezing_count.
 */
data class FullSubscriptionSerializer(
    val id: Int,
    val tariff: Tariff?,
    @b_2("date_buy") var dateBuy: String,
    var status: String,
    @b_2("base_price") var basePrice: Int,
    var price: Int,
    @b_2("days_count") var daysCount: Int,
    var days: List<String>,
    @b_2("start_time") var startTime: String,
    @b_2("end_time") var endTime: String,
    @b_2("expiration_date") var exactExpirationDate: String, //DateTime
    @b_2("base_days_freezing_count") var baseDaysFreezingCount: Int,
    @b_2("days_freezing_count") var daysFreezingCount: Int,
    @b_2("devices_count") var devicesCount: Int,
    @b_2("base_downloads_count") var baseDownloadsCount: Int,
    @b_2("downloads_count") var downloadsCount: Int,
    @b_2("end_frozen_date") var endFrozenDate: String, //DateTime
    var user: Int,
    var coupon: Int,
    @b_2("related_tariff") var relatedTariff: Int,
    @b_2("serial_list") var serialList: List<Int>,
    @b_2("is_active") var isActive: Boolean,
)
