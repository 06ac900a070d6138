/*
 * A Gson model of a watched film, where my_rating maps to myRating; it does not implement
 * Parcelable.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class FilmWatching(
    var id: Int,
    var name: String,
    @b_2("my_rating") var myRating: FilmRating?,
    var timeline: Timeline?,
    var list: List<VideoList>?
)
