/*
 * Holds one timeline record that Gson fills from JSON, mapping snake_case keys such as film_id to
 * camelCase properties.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

/**
 * Only quality may be null.
 */
data class GetTimeline(
    var id: Int,
    var date: String,
    var season: Int,
    var series: Int,
    var time: Int,
    @SerializedName("film_id")
    var filmId: String,
    @SerializedName("user_id")
    var userId: String,
    var quality: String?,
    var timeline: String,
    @SerializedName("film_name")
    var filmName: String
)
