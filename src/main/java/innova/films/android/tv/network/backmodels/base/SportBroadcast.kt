/*
 * Describes one sport broadcast by id, name and link, where only the logo may be null.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class SportBroadcast(
    @b_2("id") val id: Int,
    @b_2("name") val name: String,
    @b_2("link") val link: String,
    @b_2("logo") val logo: String?
)
