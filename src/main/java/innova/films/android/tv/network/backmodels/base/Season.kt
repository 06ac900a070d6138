/*
 * Describes one season as Gson parses it. The snake_case keys torrent_id, torrent_slug and
 * original_name map to camelCase properties, and the remaining fields match by name.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

data class Season(
    @SerializedName("torrent_id") var torrentId: Int,
    @SerializedName("torrent_slug") var torrentSlug: String,
    var number: Int,
    var name: String?,
    @SerializedName("original_name") var originalName: String?,
    var description: String,
    var actors: List<Int>,
    var image: String?,
    var poster: String?
)
