/*
 * Describes a trailer with its URL, optional stream, source and torrent value, mapped from
 * snake_case JSON by Gson.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class Trailer(
    val id: Int,
    @b_2("trailer_url") val trailerUrl: String,
    @b_2("trailer_stream") val trailerStream: String?,
    val title: String,
    @b_2("source_trailer") val sourceTrailer: String,
    val torrent: Int
)
