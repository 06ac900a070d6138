/*
 * Serves the film collection list, fetched with the fixed arguments 1 and 200 and then kept in a
 * file-level variable for later calls. Only a successful response fills the cache, so until then,
 * including after a failure, every call issues a new request.
 */
package innova.films.android.tv.network.cached

import kotlin.collections.toMutableList as x1
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.NextPrevList
import innova.films.android.tv.network.backmodels.base.FilmsCollection
import io.reactivex.Single as m_2

private var collections: List<FilmsCollection>? = null

fun getCollectionsCached(
    api: Api
): m_2<out List<FilmsCollection>> =
    when (val data = collections) {
        null -> Api.request(api.filmsCollection(1, 200))
            .map(NextPrevList<FilmsCollection>::unwrapCollectionResults)
            .doOnSuccess(::storeCollections)

        else -> m_2.just(data)
    }

private fun NextPrevList<FilmsCollection>.unwrapCollectionResults() = results

private fun storeCollections(data: List<FilmsCollection>) {
    // toMutableList stores a separate list from the one emitted downstream, and nothing in this
    // file ever resets the cache.
    collections = data.x1()
}
