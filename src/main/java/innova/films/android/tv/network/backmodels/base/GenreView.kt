/*
 * Genre listing with slug, views text, torrents and optional display name.
 */
package innova.films.android.tv.network.backmodels.base

data class GenreView(
    var id: Int,
    var name: String,
    val slug: String,
    val views: String,
    val torrent: List<ShortTorrent>,
    var visualName: String?,
)
