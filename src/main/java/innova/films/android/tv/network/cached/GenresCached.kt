/*
 * Serves the genre list, fetched once and cached in a file-level variable. Both the freshly
 * fetched list and every later cached read pass each element through GenreView::copy before it is
 * returned.
 */
package innova.films.android.tv.network.cached

import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.NextPrevList
import innova.films.android.tv.network.backmodels.base.GenreView
import io.reactivex.Single as m_2

private var genres: List<GenreView>? = null

fun getGenresCached(
    api: Api
): m_2<List<GenreView>> =
    when (val data = genres) {
        null -> Api.request(
            api.mobileGenresView(
                1,
                200,
                10
            )
        )
            .map(NextPrevList<GenreView>::unwrapNonEmptyGenres)
            .doOnSuccess(::storeGenres)

        else -> m_2.just(data.map(GenreView::copy))
    }

private fun NextPrevList<GenreView>.unwrapNonEmptyGenres(): List<GenreView> =
    results.filter { it.torrent.isNotEmpty() }.map(GenreView::copy)

private fun storeGenres(data: List<GenreView>) {
    // The list is stored as received; the cached path maps each element through GenreView::copy
    // again on every read.
    genres = data
}
