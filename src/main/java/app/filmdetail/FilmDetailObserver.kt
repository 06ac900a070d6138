package app.filmdetail

import androidx.lifecycle.LifecycleOwner
import innova.films.android.tv.network.backmodels.base.FilmDetail
import serial.SerialFragment
import utils.ViewUtils

/**
 * Shows a loaded film on the detail rows: the header, the seasons with the series of the
 * watched (or first) season, and the film's reviews.
 */
class FilmDetailObserver(
    private val fragment: SerialFragment,
    private val lifecycleOwner: LifecycleOwner
) : (FilmDetail) -> Unit {

    override fun invoke(detail: FilmDetail) {
        fragment.seasonSelectionPresenter.hasSubscription = fragment.viewModel.hasSubscription
        fragment.updateHeader(fragment.findFilmActionItem()?.trailer, null)

        val seasons = detail.list
        if (detail.isFilm) {
            // A film has no seasons or series to pick
            fragment.rowsAdapter.remove(fragment.seasonsRow)
            fragment.rowsAdapter.remove(fragment.seriesRow)
        } else if (!seasons.isNullOrEmpty()) {
            // The seasons replace the empty-state placeholder
            fragment.seasonsAdapter.setItems(seasons, null)
            if (!fragment.seriesBound) {
                val season = seasons.firstOrNull { it.id == detail.timeline?.seasonId } ?: seasons[0]
                (fragment.seasonsAdapter.getPresenter(season) as? SeasonPresenter)?.selectedSeason = season
                fragment.bindSeries(season, null, detail.timeline)
            }
        }

        // Reviews are observed for this view and loaded again with every film load.
        val viewModel = fragment.viewModel
        viewModel.reviews.removeObservers(lifecycleOwner)
        ViewUtils.observe(lifecycleOwner, viewModel.reviews, ReviewsLoadStateAction(fragment))
        viewModel.loadReviews(detail.id)
    }
}
