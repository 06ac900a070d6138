/*
 * Groups a season's id, name, slug, views text and ShortTorrent list with an optional visualName.
 */
package innova.films.android.tv.network.backmodels.base

data class SeasonView(
    var id: Int,
    var name: String,
    val slug: String,
    val views: String,
    val torrent: List<ShortTorrent>,
    var visualName: String?
)
