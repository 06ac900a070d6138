package app.browse

import androidx.leanback.widget.Presenter
import app.model.SharedPlayerData
import app.util.toPlayerGenres
import innova.films.android.tv.network.backmodels.base.FilmWatching
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.ui.activity.PlayerActivity
import innova.films.android.tv.utils.amplitude.properties.LaunchPlayerProperties

/**
 * Runs with the loaded watch record and turns the selected card and its already fetched streams
 * into a player launch.
 */
class PlayWatchingAction(
    private val host: WatchFragment,
    private val filmPair: Pair<FilmsAllV21Serializer, Presenter.ViewHolder>,
    private val streams: List<StreamsList>,
    private val seriesId: Int?,
    private val offlineAllowed: Boolean,
    private val subtitlesEnabled: Boolean,
) : (FilmWatching?) -> Unit {
    override fun invoke(watch: FilmWatching?) {
        // Loading is hidden first, so it also goes away when the record is null or the host is
        // detached and nothing launches.
        host.hideLoading()

        if (watch != null) {
            val context = host.context ?: return

            val seasons = watch.list?.map { it.toPlayerSeason() } ?: emptyList()
            if (filmPair.first.isFilm) {
                // For a film, the streams go only onto the first entry of the first season.
                seasons.firstOrNull()?.series?.firstOrNull()?.stream = streams
            } else {
                // A series without seriesId has no entry to attach streams to, so the player is
                // not launched.
                seriesId ?: return
                seasons.forEach { s ->
                    val selectedSeries = s.series.findLast { i -> i.seriesId == seriesId }
                    selectedSeries?.stream = streams
                }
            }
            val data = SharedPlayerData(
                slug = filmPair.first.slug,
                id = watch.id,
                name = watch.name,
                time = ((filmPair.first.timelineInfo?.time
                    ?: 0) * 1000).toLong(),
                season = watch.timeline?.season ?: -1,
                series = watch.timeline?.series ?: -1,
                stars = watch.myRating?.amount ?: 0,
                seasonList = seasons,
                genre = filmPair.first.film.genre.toPlayerGenres(),
                mediaType = if (filmPair.first.isFilm) 1 else 2,
                maxAvailableQuality = filmPair.first.maxAvailableQuality,
                availableTo = filmPair.first.availableTo,
                prerollLink = filmPair.first.prerollLink,
                advertisingCompanies = filmPair.first.advertisingCompanies,
                offlineAllowed = offlineAllowed,
                subtitles = subtitlesEnabled,
            )
            PlayerActivity.Launcher.launch(
                context = context,
                playerData = data,
                launchPlayerFrom = LaunchPlayerProperties.LaunchPlayerFromProperty.I_WATCH,
                slug = filmPair.first.slug,
                subscriptionHelper = host.viewModel.subscriptions,
                api = host.viewModel.api,
                onResult = IntentLauncher(host),
            )
        }
    }
}
