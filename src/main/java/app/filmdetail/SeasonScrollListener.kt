/*
 * Reacts to row selection in the fragment's vertical grid. Rows with id 6 or 7 each send their
 * analytics event once, and fragment.ids records which ones were sent. Every selection resets the
 * grid's window and item alignment, and rows that hold series get an extra item offset. For such a
 * row, it reads the selected season from the first season presenter. When that season matches the
 * film's timeline, it publishes the timeline's series index to selectedSeriesData.
 */
package app.filmdetail

import serial.SerialFragment

import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.recyclerview.widget.RecyclerView
import display.DensityUtils as DisplayUtils
import innova.films.android.tv.network.backmodels.base.nottranslated.SeriesList

// Анализ прокрутки списка сезонов для авто‑выбора серии
class SeasonScrollListener(
    private val fragment: SerialFragment
) : OnChildViewHolderSelectedListener() {

    override fun onChildViewHolderSelected(
        parent: RecyclerView,
        child: RecyclerView.ViewHolder?,
        position: Int,
        subposition: Int
    ) {
        // A null or non-ListRow item leaves seasonPresenter null, which skips tracking and the
        // series branch, but the alignment below is still reset.
        val seasonPresenter = (child as? ItemBridgeAdapter.ViewHolder)?.item as? ListRow
        seasonPresenter?.id?.let {
            when (it) {
                6L -> {
                    if (!fragment.ids.contains(6L)) {
                        fragment.viewModel.analytics.trackEvent(27)
                        fragment.ids.add(6L)
                    }
                }

                7L -> {
                    if (!fragment.ids.contains(7L)) {
                        fragment.viewModel.analytics.trackEvent(28)
                        fragment.ids.add(7L)
                    }
                }
            }
        }

        val seriesAdapter = seasonPresenter?.adapter
        val firstSeries = seriesAdapter?.let { adapter ->
            if (adapter.size() > 0) adapter.get(0) else null
        }
        val gridView = fragment.verticalGridView
        // Position 0 gets alignment mode 1 and any later row gets mode 2; for example, selecting
        // the row at position 2 uses mode 2.
        gridView.setWindowAlignment(if (position > 0) 2 else 1)
        gridView.setWindowAlignmentOffset(DisplayUtils.dpToPx(21f))
        // Only rows whose first item is a SeriesList are offset by -116.5dp; an empty adapter
        // yields null and therefore offset 0.
        gridView.setItemAlignmentOffset(if (firstSeries is SeriesList) DisplayUtils.dpToPx(-116.5f) else 0)

        if (firstSeries is SeriesList) {
            val seasonsAdapter = fragment.seasonsAdapter
            val presenter = if (seasonsAdapter.size() > 0) seasonsAdapter.getPresenter(seasonsAdapter.get(0)) else null
            val listToPlay = (presenter as? SeasonPresenter)?.selectedSeason
            val viewModel = fragment.viewModel
            val lastSeries = viewModel.filmDetail.value
            val timeline = lastSeries?.timeline
            // If both timeline and the selected season are null, null equals null and the branch
            // still runs, and seriesIndex stays 0.
            if (timeline?.season == listToPlay?.seasonNumber) {
                val seriesNumber = timeline?.series
                // Index of the series from the timeline, -1 when the season has no such series
                var seriesIndex = 0
                listToPlay?.series?.let { series ->
                    seriesIndex = series.indexOfFirst { it.series == seriesNumber }
                }
                // For example, timeline series 3 stored at list position 2 publishes Pair(2,
                // false).
                viewModel.selectedSeriesData.value = Pair(seriesIndex, false)
            }
        }
    }
}
