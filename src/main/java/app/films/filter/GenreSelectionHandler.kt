package app.films.filter

import androidx.leanback.widget.ArrayObjectAdapter
import app.collection.CollectionsRow

/**
 * When the chosen filter finds no films, the "no films" card takes the place of the grid. The
 * first value, before any filter is built, is not a result.
 */
class GenreSelectionHandler(val fragment: FilterFragment) : (Boolean) -> Unit {
    override fun invoke(hasFilms: Boolean) {
        if (hasFilms || !fragment.viewModel.initialized) return
        val rows = fragment.rows
        if (rows.size() > 1) {
            rows.removeItems(1, rows.size() - 1)
        }
        rows.add(CollectionsRow(null, ArrayObjectAdapter(fragment.optionsPresenter).apply { add(Unit) }))
    }
}
