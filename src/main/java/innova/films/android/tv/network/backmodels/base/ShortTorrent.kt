/*
 * Holds a short torrent entry; with no name annotations, its property names, including snake_case
 * poster_middle, serve as the keys.
 */
package innova.films.android.tv.network.backmodels.base

data class ShortTorrent (
    var id: Int,
    var name: String,
    var img: String?,
    var poster_middle: String?,
    var kp: String?,
    var imdb: String?,
    var slug: String?,
    var scheel: List<ScheelFilms>?
)
