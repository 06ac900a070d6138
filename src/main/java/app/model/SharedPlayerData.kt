package app.model

import innova.films.android.tv.network.backmodels.base.Advertising
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany

/**
 * An object for save and transfer data about film or series.
 *
 * @param filmId Id of the film.
 * @param filmName A name of a film.
 * @param currentPosition Current position in the film.
 * @param season Selected season of a series.
 * @param series Selected series of a series.
 * @param extraId Selected trailer id.
 * @param data Collection of series of the selected release.
 * @param extraData List of trailers and extra materials to the film.
 * @param genres List of genres.
 * @param advertising Ads for this film.
 * @param filmPreroll Preroll for this film.
 * @param contentType Type of contents.
 */
class SharedPlayerData(
    val slug: String?,
    val filmId: Int,
    val filmName: String,
    val currentPosition: Int = 0,
    var season: Int? = null,
    var series: Int? = null,
    var extraId: Int? = null,
    var rating: Int,
    val data: List<PlayerSeason>? = null,
    val extraData: PlayerExtra? = null,
    val genres: List<String>,
    @JvmField
    var advertising: Advertising? = null,
    var contentType: ContentType = ContentType.CONTENT_TYPE_FILM,
    val maxAvailableQuality: String? = null,
    val availableTo: String? = null,
    val filmPreroll: String? = null,
    var advertisingCompanies: List<AdvertisingCompany>? = null,
    var showAdvertisingCompanies: Boolean = false,
    var isNeedToShowAd: Boolean? = null
) {

    /**
     * Compares every constructor property, including mutable ones such as season, series, extraId
     * and the advertising fields. Changing any of them changes equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedPlayerData) return false
        if (slug != other.slug) return false
        if (filmId != other.filmId) return false
        if (filmName != other.filmName) return false
        if (currentPosition != other.currentPosition) return false
        if (season != other.season) return false
        if (series != other.series) return false
        if (extraId != other.extraId) return false
        if (rating != other.rating) return false
        if (data != other.data) return false
        if (extraData != other.extraData) return false
        if (genres != other.genres) return false
        if (advertising != other.advertising) return false
        if (contentType != other.contentType) return false
        if (maxAvailableQuality != other.maxAvailableQuality) return false
        if (availableTo != other.availableTo) return false
        if (filmPreroll != other.filmPreroll) return false
        if (advertisingCompanies != other.advertisingCompanies) return false
        if (showAdvertisingCompanies != other.showAdvertisingCompanies) return false
        // null, false and true are three distinct states here, so an unset value does not equal
        // false.
        if (isNeedToShowAd != other.isNeedToShowAd) return false
        return true
    }

    /**
     * Uses the same properties as equals. Since several are var, changing one after the object is
     * stored in a hash-based collection makes it unreachable there.
     */
    override fun hashCode(): Int {
        // slug is nullable. Kotlin's Any?.hashCode() gives 0 for null, so this does not throw.
        var result = slug.hashCode()
        result = 31 * result + filmId
        result = 31 * result + filmName.hashCode()
        result = 31 * result + currentPosition
        result = 31 * result + (season?.hashCode() ?: 0)
        result = 31 * result + (series?.hashCode() ?: 0)
        result = 31 * result + (extraId?.hashCode() ?: 0)
        result = 31 * result + rating
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (extraData?.hashCode() ?: 0)
        result = 31 * result + genres.hashCode()
        result = 31 * result + (advertising?.hashCode() ?: 0)
        result = 31 * result + contentType.hashCode()
        result = 31 * result + (maxAvailableQuality?.hashCode() ?: 0)
        result = 31 * result + (availableTo?.hashCode() ?: 0)
        result = 31 * result + (filmPreroll?.hashCode() ?: 0)
        result = 31 * result + (advertisingCompanies?.hashCode() ?: 0)
        result = 31 * result + (if (showAdvertisingCompanies) 1 else 0)
        result = 31 * result + (isNeedToShowAd?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SharedPlayerData(slug=$slug, filmId=$filmId, filmName=$filmName, " +
            "currentPosition=$currentPosition, season=$season, series=$series, " +
            "extraId=$extraId, rating=$rating, data=$data, extraData=$extraData, " +
            "genres=$genres, advertising=$advertising, contentType=$contentType, " +
            "maxAvailableQuality=$maxAvailableQuality, availableTo=$availableTo, " +
            "filmPreroll=$filmPreroll, advertisingCompanies=$advertisingCompanies, " +
            "showAdvertisingCompanies=$showAdvertisingCompanies, " +
            "isNeedToShowAd=$isNeedToShowAd)"
    }
}
