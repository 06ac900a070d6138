/*
 * Runs a catalogue search and exposes its result as a single row in resultAdapter.
 * collectionAdapter is reused across searches and filled through diffCallback, so cards present in
 * both the old and the new result are kept. Request subscriptions are held in disposables until
 * the view model is cleared.
 */
package app.home2

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.HeaderItem
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.collection.CollectionRowPresenter
import app.collection.CollectionsRow
import app.tv.presenters.NewFilmPresenter
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.utils.Settings
import innova.films.android.tv.utils.amplitude.properties.OpenSerialProperties
import io.reactivex.disposables.CompositeDisposable

/**
 * Searches the catalogue through films/ with a "search" query; the found films make one row of
 * resultAdapter, whose cards open the film detail.
 */
class SearchViewModel(
    val api: Api,
    val amplitudeStats: Analytics,
) : ViewModel() {

    var page = 1
    /**
     * Holds the last query that found films; a query with no results leaves it unchanged.
     */
    var query: String? = null

    val resultAdapter = ArrayObjectAdapter(CollectionRowPresenter(37))
    /**
     * One shared row adapter for all searches; it becomes the content of each new results row.
     */
    val collectionAdapter =
        ArrayObjectAdapter(NewFilmPresenter(OpenSerialProperties.OpenSerialFromProperty.SEARCH))

    /**
     * Cards count as the same item by id and are rebound only when the objects differ by equals.
     */
    val diffCallback = object : DiffCallback<FilmsAllV21Serializer>() {
        override fun areItemsTheSame(oldItem: FilmsAllV21Serializer, newItem: FilmsAllV21Serializer) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: FilmsAllV21Serializer, newItem: FilmsAllV21Serializer) =
            oldItem == newItem
    }

    /**
     * Disposed in onCleared, so a pending search cannot update the adapters afterwards.
     */
    private val disposables = CompositeDisposable()

    fun search(text: String) {
        // Each search asks for the first page of at most 20 films, with the legal flag from
        // Settings.
        val params = hashMapOf<String, Any>(
            "search" to text,
            "page" to 1,
            "page_size" to 20,
            "legal" to Settings.isLegalApp
        )
        disposables.add(
            Api.request(api.mobileFilms(params))
                .subscribe({ result ->
                    // A query that finds nothing leaves no row of the previous one.
                    resultAdapter.clear()
                    // A count of 0 leaves the row list empty after the clear above.
                    if (result.count != 0) {
                        page++
                        query = text
                        collectionAdapter.setItems(result.results, diffCallback)
                        // The new row is inserted at the current end of resultAdapter.
                        resultAdapter.add(
                            resultAdapter.size(),
                            CollectionsRow(HeaderItem(0L, "Результат поиска"), collectionAdapter)
                        )
                    }
                }, { error -> error.printStackTrace() })
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
