/*
 * Gson model that pairs a numeric card id with its mask string.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class UserCard(
    @b_2("id")
    val id: Int,
    @b_2("mask")
    val mask: String,
)
