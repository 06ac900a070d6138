package viewmodel

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.PlayerListItem
import app.model.PlayerSeason
import app.ui.presenters.SeasonPresenter
import app.ui.presenters.SeriesPresenter
import javax.inject.Inject

/**
 * The player's seasons panel: a row of seasons (row 0) over the episodes of the chosen season
 * (row 1). A picked episode is published in [selectedSeries].
 */
class PlayerSeasonsViewModel @Inject constructor() : ViewModel() {

    private val selectedPositionSource = MutableLiveData<Int?>()
    val selectedPosition: LiveData<Int?> = selectedPositionSource

    private val selectedSeriesSource = MutableLiveData<PlayerListItem?>()
    val selectedSeries: LiveData<PlayerListItem?> = selectedSeriesSource

    private var seasons: List<PlayerSeason> = emptyList()

    val selectionState = SeriesPresenter { series -> selectedSeriesSource.value = series }

    private val seasonPresenter = SeasonPresenter { season, _, _ -> showSeason(season, null) }
    private val seasonsAdapter = ArrayObjectAdapter(seasonPresenter)
    private val seriesAdapter = ArrayObjectAdapter(selectionState)

    val adapter = ArrayObjectAdapter(ListRowPresenter()).apply {
        add(ListRow(seasonsAdapter))
        add(ListRow(seriesAdapter))
    }

    /** Shows the seasons of [data] with [season] chosen and [series] selected in it. */
    fun init(season: Int, series: Int, data: List<PlayerSeason>) {
        seasons = data
        seasonsAdapter.setItems(data, null)
        data.firstOrNull { it.season == season }?.let { showSeason(it, series) }
    }

    /** The playing episode changed: the panel follows it. */
    fun update(season: Int, series: Int, data: List<PlayerSeason>) = init(season, series, data)

    private fun showSeason(season: PlayerSeason, series: Int?) {
        seasonPresenter.selectedSeason = season
        seasonsAdapter.notifyArrayItemRangeChanged(0, seasonsAdapter.size())
        seriesAdapter.setItems(season.series, null)
        val index = season.series.indexOfFirst { it.series == series }
        selectedPositionSource.value = if (index >= 0) index else 0
    }
}
