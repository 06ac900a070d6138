/*
 * Describes one referral bonus by its type string and integer value.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

/**
 * The usedAt and usedForFilm fields are nullable and may be absent from the JSON.
 */
data class ReferralBonus(
    @b_2("type") var type: String,
    @b_2("used_at") var usedAt: String?,
    @b_2("used_for_film") var usedForFilm: FilmOnWhichTheBonusWasUsed?,
    @b_2("value") var value: Int
)
