/*
 * Starts playback once advertising companies are loaded, with every other value fixed when the
 * action was built. It forwards the film detail's id, name, genres, maximum quality, availability
 * and preroll link to the fragment's startPlayback. It also passes the captured season, series,
 * rating, time and season list.
 */
package app.filmdetail

import serial.SerialFragment

import app.model.PlayerSeason
import innova.films.android.tv.network.backmodels.base.FilmDetail
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany

class StartPlaybackAction(
    private val fragment: SerialFragment,
    private val filmDetail: FilmDetail,
    private val season: Int,
    private val series: Int,
    private val timeSeconds: Int,
    private val rating: Int,
    private val seasonsList: List<PlayerSeason>,
    private val autoPlay: Boolean,
    private val resumePlayback: Boolean
) : (List<AdvertisingCompany>) -> Unit {

    override fun invoke(companyStreams: List<AdvertisingCompany>) {
        // Unlike SetStreamsAction, the seasons are passed as given without attaching any streams,
        // and countryId is 1 for films and 2 otherwise.
        fragment.startPlayback(
            filmId = filmDetail.id,
            filmName = filmDetail.name,
            season = season,
            series = series,
            rating = rating,
            seasons = seasonsList,
            resumeTimeSeconds = timeSeconds,
            genres = filmDetail.genre.map { it.name },
            countryId = if (filmDetail.isFilm) 1 else 2,
            maxQuality = filmDetail.maxAvailableQuality,
            availableTo = filmDetail.availableTo,
            prerollLink = filmDetail.prerollLink,
            companyStreams = companyStreams,
            ignoreContentState = autoPlay,
            isAutoplay = resumePlayback
        )
    }
}
