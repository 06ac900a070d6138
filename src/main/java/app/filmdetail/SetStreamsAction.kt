/*
 * Runs as the last step of stream loading: once advertising companies arrive, it rebuilds the
 * player seasons from the current film detail, attaches the loaded streams and starts playback.
 * Nothing happens if filmDetail has no value at call time. Season, series and resume time come
 * from the captured SeriesList, while rating, genres, quality and the rest come from the film
 * detail.
 */
package app.filmdetail

import serial.SerialFragment

import innova.films.android.tv.network.backmodels.base.nottranslated.SeriesList
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany

class SetStreamsAction(
    private val fragment: SerialFragment,
    private val streams: List<StreamsList>,
    private val series: SeriesList,
    private val autoPlay: Boolean,
    private val resumePlayback: Boolean,
    private val seriesNumber: Int?
) : (List<AdvertisingCompany>) -> Unit {

    override fun invoke(companyStreams: List<AdvertisingCompany>) {
        val filmDetail = fragment.viewModel.filmDetail.value
        filmDetail?.let { f ->
            val seasons = f.list?.map { videoList ->
                videoList.toPlayerSeason(f.img)
            } ?: emptyList()

            // For a film, only the first series of the first season receives the streams; an empty
            // season list leaves nothing to update.
            if (f.isFilm) {
                //single-film case
                seasons.firstOrNull()?.series?.firstOrNull()?.stream = streams
            } else {
                seasons.forEach { season ->
                    // Without a series number no series gets the streams
                    val targetSeries = season.series.lastOrNull { it.seriesId == seriesNumber }

                    // Every season is searched, and because of lastOrNull, a season with several
                    // series sharing the id gives the streams only to the last one.
                    targetSeries?.stream = streams
                }
            }
            // A missing rating or missing timeline info is sent as 0.
            fragment.startPlayback(
                filmId = f.id,
                filmName = f.name,
                season = series.season,
                series = series.series,
                rating = f.myRating?.amount ?: 0,
                seasons = seasons,
                resumeTimeSeconds = series.timelineInfo?.time ?: 0,
                genres = f.genre.map { it.name },
                countryId = if (f.isFilm) 1 else 2,
                maxQuality = f.maxAvailableQuality,
                availableTo = f.availableTo,
                prerollLink = f.prerollLink,
                companyStreams = companyStreams,
                ignoreContentState = autoPlay,
                isAutoplay = resumePlayback
            )
        }
    }
}
