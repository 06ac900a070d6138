/*
 * Finishes a series switch once its streams and ad companies have both arrived. It stores the
 * non-null ads on the current film and attaches the streams to the series. It then syncs season
 * and episode state, rebuilds the media items and restarts playback from the beginning.
 */
package player

import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import app.model.PlayerListItem
import utils.ViewUtils

class SeriesStreamsLoadedObserver(
    val fragment: PlayerFragment,
    val series: PlayerListItem,
    val streams: List<StreamsList>,
) : (List<AdvertisingCompany?>) -> Unit {
    override fun invoke(advertising: List<AdvertisingCompany?>) {
        fragment.viewModel.currentFilm?.advertisingCompanies = advertising.filterNotNull()
        series.stream = streams

        fragment.viewModel.currentFilm?.let {
            it.season = series.season
            it.series = series.series
        }

        series.run {
            fragment.viewModel.setSeasonId(season)
            fragment.viewModel.isSeekPending = false
            // The episode is replaced only for a different series; isSeekPending is cleared again
            // after setEpisode.
            if (fragment.viewModel.currentSeries?.seriesId != seriesId) {
                fragment.viewModel.setEpisode(this)
                fragment.viewModel.isSeekPending = false
            }
        }

        fragment.buildMediaItems()
        fragment.savedPosition = 0L
        fragment.seekToStream(null)

        // buildMediaItems runs first, so this seek to item 0 at 0 ms targets the new list.
        if (fragment.mediaItems.size > 0) {
            fragment.player?.seekTo(0, 0L)
            ViewUtils.logDebug(fragment, "seekto 2")
        }
    }
}
