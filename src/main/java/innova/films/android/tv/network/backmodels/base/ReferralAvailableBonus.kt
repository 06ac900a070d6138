/*
 * Carries the free film count read from the free_films JSON key.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class ReferralAvailableBonus(
    @b_2("free_films") val freeFilms: Int
)
