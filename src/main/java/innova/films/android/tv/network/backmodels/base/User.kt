/*
 * Describes the account profile that the network layer receives as JSON and that Gson maps into
 * objects, with the subscription details nested inside it. Keys in snake_case are bound through
 * SerializedName, and the remaining properties match JSON keys by their own names.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

/**
 * The flags isBlocked and isPartBlocked are declared as strings rather than booleans, so callers
 * must compare their text. The subscription is nullable, so a profile can arrive without any
 * subscription object.
 */
data class User(
	var pk: Int,
	var username: String,
	var email: String,
	@SerializedName("first_name") var firstName: String,
	@SerializedName("last_name") var lastName: String,
	var role: List<String>,
	var avatar: String?,
	var vk: Boolean?,
	var facebook: Boolean?,
	var telegram: Boolean?,
	@SerializedName("email_subscribe")var emailSubscribe: Boolean,
	@SerializedName("telegram_subscribe")var telegramSubscribe: Boolean,
	@SerializedName("vk_subscribe")var vkSubscribe: Boolean,
	@SerializedName("facebook_subscribe")var facebookSubscribe: Boolean,
	@SerializedName("is_active")var isActive: Boolean,
	@SerializedName("is_blocked")var isBlocked: String,
	@SerializedName("is_part_blocked")var isPartBlocked: String,
	var favorites: Int,
	var reviews: Int,
	@SerializedName("my_serials")var mySerials: Int,
	var subscription: Subscription?,
	@SerializedName("user_subdomain") var userSubdomain: String?,
	@SerializedName("quality_name") var qualityName: String?,
	@SerializedName("quality_for_all") var qualityForAll: Boolean?,
	var phone: String?,
	@SerializedName("accomplish_info") var accomplishInfo: Boolean?,

		@SerializedName("ref_id") var refId: String?,
		@SerializedName("ref_url") var refUrl: String?,
		var coin: String,
		var balance: Int,
		@SerializedName("referrer_link") var referrerLink: String,
		@SerializedName("uuid")
		val uuid: String
) {
	/**
	 * The purchase and expiration dates are kept as raw strings with no parsing here. Only
	 * dateBuy, expirationDate and status are declared non-null.
	 */
	data class Subscription(
			@SerializedName("date_buy")val dateBuy: String,
			@SerializedName("expiration_date")val expirationDate: String,
			val status: String,
			@SerializedName("tariff_days_count")
		val tariffDaysCount: Int?,
	 @SerializedName("tariff_title")val tariffTitle: String?,
			@SerializedName("tariff_free")val tariffFree: String?,

			@SerializedName("is_active")val isActive: Boolean?,
			@SerializedName("payment_block")val paymentBlock: String?,
			@SerializedName("change_tariff_block")val changeTariffBlock: String?
	)
}
