/*
 * One referral offer line: a tariff name plus optional film and day counts.
 */
package app.bonuses

data class ReferralOfferModel constructor(
    val tariffName: String?,
    val filmsCount: Int?,
    val daysCount: Int?
)
