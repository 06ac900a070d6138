/*
 * Gson model of one flag, accepted_sport, whose constructor default is true.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class UserAgreement(
    @b_2("accepted_sport")
    val accepted_sport: Boolean = true,
)
