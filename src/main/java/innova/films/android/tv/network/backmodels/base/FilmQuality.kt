/*
 * Describes one film quality option decoded by Gson; the icon, title and description values may be
 * null.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class FilmQuality(
    @b_2("id")
    var id: Int,
    @b_2("name")
    var name: String,
    @b_2("icon")
    var icon: String?,
    @b_2("title")
    var title: String?,
    @b_2("description")
    var desctiption: String?
)
