package innova.films.android.tv.network.backmodels.base

import l9.b_2

/**
 * Unlike the other referral models its field is val, so it cannot change after construction.
 */
data class ReferralAvailableBonus(
    @b_2("free_films") val freeFilms: Int
)
