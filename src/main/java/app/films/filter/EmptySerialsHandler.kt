package app.films.filter

import androidx.leanback.widget.ArrayObjectAdapter
import app.collection.CollectionsRow

/**
 * A failed page shows the "no films" card, unless films are already listed: then they stay.
 */
class EmptySerialsHandler(val fragment: FilterFragment) : (Boolean) -> Unit {
    override fun invoke(error: Boolean) {
        if (!error || !fragment.viewModel.filmsStateLive.value.isNullOrEmpty()) return
        val rows = fragment.rows
        if (rows.size() > 1) {
            rows.removeItems(1, rows.size() - 1)
        }
        rows.add(CollectionsRow(null, ArrayObjectAdapter(fragment.optionsPresenter).apply { add(Unit) }))
    }
}
