/*
 * Handles the watch details loaded for a film picked in the i-watch row and opens the player with
 * them. The host's loading indicator is hidden first, and a null result or a detached fragment
 * ends there. The streams already fetched are attached to the matching episode of the converted
 * seasons. The film, the watch data and the two flags are then packed into SharedPlayerData for
 * PlayerActivity.Launcher.
 */
package app.browse

import androidx.leanback.widget.Presenter
import app.model.SharedPlayerData
import app.model.ContentType
import innova.films.android.tv.network.backmodels.base.FilmWatching
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.ui.activity.PlayerActivity
import innova.films.android.tv.utils.amplitude.properties.LaunchPlayerProperties
import utils.ViewUtils

class PlayWatchingAction(
    private val host: WatchFragment,
    private val filmPair: Pair<FilmsAllV21Serializer, Presenter.ViewHolder>,
    private val streams: List<StreamsList>,
    private val seriesId: Int?,
    private val offlineAllowed: Boolean,
    private val subtitlesEnabled: Boolean,
) : (FilmWatching?) -> Unit {
    override fun invoke(watch: FilmWatching?) {
        // Hidden before any check, so a null result still ends the loading state.
        host.hideLoading()

        if (watch != null) {
            val context = host.context ?: return

            val seasons = watch.list?.map { it.toPlayerSeason() } ?: emptyList()
            if (filmPair.first.isFilm) {
                // A film has a single entry: the streams go to the first series of the first
                // season, if there is one.
                seasons.firstOrNull()?.series?.firstOrNull()?.stream = streams
            } else {
                // A serial without a seriesId opens nothing.
                seriesId ?: return
                // Every season is searched, and findLast takes the last series with that id in
                // each season, so an id found in several seasons gets the streams in each.
                seasons.forEach { s ->
                    val selectedSeries = s.series.findLast { i -> i.seriesId == seriesId }
                    selectedSeries?.stream = streams
                }
            }
            // SharedPlayerData takes its arguments in constructor order: the position is in
            // milliseconds, and the two flags go to showAdvertisingCompanies and isNeedToShowAd.
            val data = SharedPlayerData(
                filmPair.first.slug,
                watch.id,
                watch.name,
                (filmPair.first.timelineInfo?.time
                    ?: 0) * 1000,
                watch.timeline?.season ?: -1,
                watch.timeline?.series ?: -1,
                null,
                watch.myRating?.amount ?: 0,
                seasons,
                null,
                ViewUtils.mapGenres(filmPair.first.film.genre),
                null,
                if (filmPair.first.isFilm) ContentType.CONTENT_TYPE_FILM else ContentType.CONTENT_TYPE_SERIAL,
                filmPair.first.maxAvailableQuality,
                filmPair.first.availableTo,
                filmPair.first.prerollLink,
                filmPair.first.advertisingCompanies,
                offlineAllowed,
                subtitlesEnabled,
            )
            // Launch receives the host view model's subscriptions and api. The resume position in
            // data is timelineInfo.time times 1000, so 125 becomes 125000, and a missing timeline
            // gives 0.
            PlayerActivity.Launcher.launch(
                context,
                data,
                LaunchPlayerProperties.LaunchPlayerFromProperty.I_WATCH,
                filmPair.first.slug,
                host.viewModel.subscriptions,
                host.viewModel.api,
                IntentLauncher(host),
            )
        }
    }
}
