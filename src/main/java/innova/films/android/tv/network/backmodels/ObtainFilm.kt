/*
 * Gson body whose snake_case keys come from the aliased b_2 annotation.
 */
package innova.films.android.tv.network.backmodels

import com.google.gson.annotations.SerializedName as b_2

data class ObtainFilm(
    @field:b_2("domain")
    val domain: String? = null,
    @field:b_2("reuse_card")
    val reuseCard: Boolean,
    @field:b_2("card")
    val card: Int? = null,
    @field:b_2("use_bonus")
    val useBonus: Boolean
)
