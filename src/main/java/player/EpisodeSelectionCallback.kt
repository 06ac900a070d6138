/*
 * Switches playback to a chosen episode once its advertising companies arrive. It stores the
 * non-null companies on the current film, then writes the playback position of the outgoing
 * episode into the matching series timelines. Next it attaches the new streams, hands the episode
 * to the view model, rebuilds the media items and seeks. Finally, when the selected season
 * contains the current series and an ads controller exists, it refreshes the seasons fragment from
 * the activity's launch params.
 */
package player

import player.PlayerFragment as PlayerStatsFragment
import app.model.PlayerListItem
import utils.ViewUtils
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import innova.films.android.tv.network.backmodels.base.Timeline
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.ui.activity.PlayerActivity
import innova.films.android.tv.ui.fragment.player.series.PlayerSeasonsSeriesFragment
import innova.films.android.tv.utils.User

class EpisodeSelectionCallback(
    private val player: PlayerStatsFragment,
    private val episode: PlayerListItem,
    private val streams: List<StreamsList>,
    private val viewModel: PlayerViewModel
) : Function1<List<AdvertisingCompany?>, Unit> {

    override operator fun invoke(p1: List<AdvertisingCompany?>) {
        // Nulls are dropped before the list replaces the film's companies; with no current film
        // the assignment is skipped.
        player.viewModel.currentFilm?.advertisingCompanies = p1.filterNotNull()
        val playerUnit = player.player
        // Without a player instance no timeline is written, but the episode switch below still
        // runs.
        if (playerUnit != null) {
            val playerViewModel = player.viewModel
            // Dividing by 1000 truncates, so a position of 83950 becomes 83 for the timeline's
            // time.
            val position = (playerUnit.currentPosition / 1000).toInt()
            val data = playerUnit.currentMediaItem
            // No timeline is written while an ad is the current item, or when no episode is
            // current.
            if ((!(data != null && ViewUtils.isAdFormat(data))) && playerViewModel.currentSeries != null) {
                playerViewModel.currentFilm?.data?.let { seasons ->
                    seasons.forEach { season ->
                        if (season.season == playerViewModel.currentSeries?.season) {
                            season.series.forEach { series ->
                                if (series.series == playerViewModel.currentSeries?.series) {
                                    // Every series matching the current season and series number
                                    // gets a new Timeline with fixed duration 1 and quality
                                    // "master"; filmId!! throws if the film has no id.
                                    series.timeline = Timeline(
                                        season = playerViewModel.currentSeries!!.season,
                                        series = playerViewModel.currentSeries!!.series,
                                        duration = 1,
                                        quality = "master",
                                        user = User.pk,
                                        film = playerViewModel.currentFilm?.filmId!!,
                                        time = position
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // The streams are set on the episode before setEpisode, so the view model receives an item
        // that already carries them.
        episode.stream = streams
        viewModel.setEpisode(episode)
        // The prefetch and seek flags are cleared before the rebuild; savedPosition is zeroed
        // after the rebuild and before seekToStream(null).
        player.viewModel.isPrefetching = false
        player.viewModel.isSeekPending = false
        player.buildMediaItems()
        player.savedPosition = 0L
        player.seekToStream(null)
        player.viewModel.selectedSeasonId?.let { seasonNumber ->
            val selectedSeason = player.viewModel.currentFilm?.data?.lastOrNull { it.season == seasonNumber }
            if (selectedSeason != null) {
                // Series of the selected season that matches the current episode
                val seriesNumber = selectedSeason.series.lastOrNull {
                    it.season == selectedSeason.season && it.seriesId == player.viewModel.currentSeries?.seriesId
                }?.series
                if (seriesNumber != null && player.adsController != null) {
                    // The cast throws if the seasons container holds no fragment or holds a
                    // different type.
                    val seasonsFragment =
                        player.playerActivity.supportFragmentManager.findFragmentById(R.id.seasons) as PlayerSeasonsSeriesFragment
                    if (seasonsFragment.isAdded) {
                        // The update is skipped while the fragment is not added; a null launch
                        // params, season, series or data throws here.
                        seasonsFragment.viewModel.update(
                            PlayerActivity.launchParams!!.season!!,
                            PlayerActivity.launchParams!!.series!!,
                            PlayerActivity.launchParams!!.data!!
                        )
                    }
                }
            }
        }
    }
}
