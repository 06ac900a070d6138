/*
 * Handles the FilmWatching response for a selected home card. It stops the fragment's loading
 * state, converts the returned season list to PlayerSeason objects, attaches the supplied streams
 * to one episode, and opens PlayerActivity. For a film the streams go to the first series of the
 * first season. For a serial they go to the series whose seriesId equals seasonNumber. A null
 * response only stops loading, and a serial with no seasonNumber launches nothing.
 */
package app.home

import androidx.leanback.widget.Presenter as s0_2
import innova.films.android.tv.network.backmodels.base.FilmWatching
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.ui.activity.PlayerActivity
import innova.films.android.tv.utils.amplitude.properties.LaunchPlayerProperties
import app.model.ContentType
import app.model.PlayerSeason
import app.model.SharedPlayerData
import utils.ViewUtils

class LaunchPlayer(
    private val fragment: HomeFragment,
    private val film: Pair<FilmsAllV21Serializer, s0_2.ViewHolder>,
    private val streams: List<StreamsList>,
    private val seasonNumber: Int?,
    private val watchedFlag: Boolean,
    private val ratingFlag: Boolean
) : (FilmWatching?) -> Unit {
    /**
     * Loading is stopped first so it is cleared even on the early exits below.
     */
    override fun invoke(p1: FilmWatching?) {
        fragment.stopFilmLoading()
        p1?.let {
            // A missing list becomes empty, so the lookups below find nothing and the player
            // receives empty data.
            val serials = it.list?.map { it.toPlayerSeason() } ?: listOf()

            if (film.first.isFilm) {
                serials.firstOrNull()?.series?.firstOrNull()?.stream = streams
            } else {
                // This return sits inside an inline let, so it leaves invoke itself: pageRange is
                // not updated and no player opens.
                if (seasonNumber == null) return
                for (serial: PlayerSeason in serials) {
                    // In each season only the last series with a matching seriesId gets the
                    // streams, and seasons with no match stay unchanged.
                    serial.series.lastOrNull { it.seriesId == seasonNumber }?.stream =
                        streams
                }
            }
            fragment.viewModel.pageRange = Pair(fragment.selectedPosition, 0)
            fragment.context?.apply {
                // Nothing launches while the fragment has no context. The saved time is multiplied
                // by 1000, so 90 becomes 90000. A missing timeline gives season and series -1, and
                // the result comes back through StartPlayerForResult.
                PlayerActivity.Launcher.launch(
                    context = this,
                    playerData = SharedPlayerData(
                        slug = film.first.slug,
                        filmId = it.id,
                        filmName = it.name,
                        currentPosition = (film.first.timelineInfo?.time ?: 0) * 1000,
                        season = it.timeline?.season ?: -1,
                        series = it.timeline?.series ?: -1,
                        data = serials,
                        genres = ViewUtils.mapGenres(film.first.film.genre),
                        rating = it.myRating?.amount ?: 0,
                        contentType = if (film.first.isFilm) ContentType.CONTENT_TYPE_FILM else ContentType.CONTENT_TYPE_SERIAL,
                        maxAvailableQuality = film.first.maxAvailableQuality,
                        availableTo = film.first.availableTo,
                        filmPreroll = film.first.prerollLink,
                        advertisingCompanies = film.first.advertisingCompanies,
                        showAdvertisingCompanies = watchedFlag,
                        isNeedToShowAd = ratingFlag
                    ),
                    launchPlayerFrom = LaunchPlayerProperties.LaunchPlayerFromProperty.MAIN,
                    slug = film.first.slug,
                    api = fragment.viewModel.api,
                    subscriptionDisposables = fragment.viewModel.subscriptionDisposables,
                    startPlayerForResult = StartPlayerForResult(fragment)
                )
            }
        }

    }
}
