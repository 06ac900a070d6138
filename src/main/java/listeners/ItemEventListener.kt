package listeners

import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import app.films.filter.FilterFragment
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer

/**
 * Loads the filter's next page once a film in the last row is selected. [rowPadding] is the start
 * padding in dp of the fragment's rows.
 */
class ItemEventListener(val fragment: FilterFragment, val rowPadding: Int) : OnItemViewSelectedListener {
    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?,
    ) {
        val rows = fragment.rows
        if (item !is FilmsAllV21Serializer || row !== rows.get(rows.size() - 1)) return
        // Pages hold 10 films (FilmsQueryBuilder); a shorter one was the last.
        if (fragment.viewModel.filmsStateLive.value.orEmpty().size % 10 == 0) {
            fragment.viewModel.loadMore()
        }
    }
}
