/*
 * Wraps a collection's torrent list, a non-null list of FilmsAllV21Serializer items.
 */
package innova.films.android.tv.network.backmodels.base

data class FilmsCollectionTorrent(
    var torrent: List<FilmsAllV21Serializer>
)
