package app.films.filter

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.lifecycle.LifecycleOwner
import app.collection.CollectionsRow
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer

/**
 * Shows the films loaded so far below the filter panel, five cards a row, as the placeholder row
 * does. [owner] is the fragment's view lifecycle that observes the films.
 */
class ContentLoadedHandler(val owner: LifecycleOwner, val fragment: FilterFragment) : (List<FilmsAllV21Serializer>) -> Unit {
    override fun invoke(films: List<FilmsAllV21Serializer>) {
        // The list is emptied when the filter changes; the placeholder row stays until a page arrives.
        if (films.isEmpty()) return
        val rows = fragment.rows
        if (rows.size() > 1) {
            rows.removeItems(1, rows.size() - 1)
        }
        films.chunked(5).forEach { rowFilms ->
            rows.add(CollectionsRow(null, ArrayObjectAdapter(fragment.serialAnalytics).apply { addAll(0, rowFilms) }))
        }
    }
}
