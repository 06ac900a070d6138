/*
 * Holds the full detail record of one title as received from the backend, filled by Gson from JSON
 * whose snake_case keys are mapped to the camelCase properties through @SerializedName. It groups
 * ratings and vote counts, poster and backdrop image variants, people and studio lists, season and
 * series data, reviews and recommendations, and the lease, purchase and availability fields. Every
 * property is a var, so callers can change a record after it is parsed. Properties typed as
 * nullable may be absent or null in the payload, while the non-null strings, numbers and lists
 * carry no defaults here.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName
import innova.films.android.tv.network.model.SeriesScheel

/**
 * Because this is a data class, equals, hashCode, toString and copy cover every constructor
 * property, including the nested lists, so two records compare equal only when all fields match.
 * status is the only property with a default, «Неизвестно», which takes effect when the
 * constructor is called without that argument; reflective creation that bypasses the constructor
 * leaves it unset.
 */
data class FilmDetail(
    var id: Int,
    var img: String,
    var name: String,
    var slug: String,
    var kp: String?,
    @SerializedName("votes_kinopoisk")
    var votesKinopoisk: Int,
    var imdb: String?,
    @SerializedName("votes_imbd")
    var votesImbd: Int,
    @SerializedName("kinopoisk_url")
    var kinopoiskUrl: String,
    @SerializedName("imdb_url")
    var imdbUrl: String,
    var likes: Int,
    var dislikes: Int,
    var favorite: Boolean?,
    var text: String,
    var review: Boolean?,
    var like: Boolean?,
    var poster: String?,
    @SerializedName("poster_middle")
    var posterMiddle: String?,
    @SerializedName("poster_mini")
    var posterMini: String?,
    var dislike: Boolean?,
    @SerializedName("rating") var rating: String?,
    @SerializedName("my_rating")
    var myRating: FilmRating?,
    var series: Int?,
    var timeline: Timeline?,
    var genre: List<GenresFilms>,
    var scheel: List<ScheelFilms>,
    var collections: List<CollectionFilms>,
    @SerializedName("country_original")
    var countryOriginal: List<CountryFilms>,
    var season: Int?,
    @SerializedName("novelty_image")
    var noveltyImage: String,
    var reviews: List<Feedback>?,
    var recommends: List<FilmsAllV21Serializer>?,
    var list: FilmSeasons?,
    var tags: List<String>?,
    @SerializedName("original_name") var originalName: String,
    @SerializedName("hide_for_ru") var hideForRu: String,
    var status: String? = "«Неизвестно»",
    var year: Int?,
    var country: String?,
    var actors: List<People>,
    var directors: List<People>,
    var producers: List<People>,
    var scriptwriters: List<People>,
    var studio: List<Studio>,
    var production: List<Production>,
    @SerializedName("min_age") var minAge: Int,
    @SerializedName("bottom_text") var bottomText: String,
    @SerializedName("is_my") var isMy: Boolean,
    @SerializedName("is_film") var isFilm: Boolean,
    @SerializedName("expires_time") var expiresTime: Float,
    @SerializedName("new_series_scheel") var newSeriesScheel: SeriesScheel?,
    var announcement: Boolean,
    @SerializedName("announcement_time") var announcementTime: String?,
    @SerializedName("lease_period") var leasePeriod: Int?,
    @SerializedName("sd_lease_price") var sdLeasePrice: Int,
    @SerializedName("hd_lease_price") var hdLeasePrice: Int,
    @SerializedName("purchase_price") var purchasePrice: Int,
    @SerializedName("is_available") var isAvailable: Boolean,
    @SerializedName("available_to") var availableTo: String?,
    @SerializedName("max_available_quality") var maxAvailableQuality: String?,
    @SerializedName("backdrop") var backdrop: String?,
    @SerializedName("backdrop_middle") var backdropMiddle: String?,
    @SerializedName("qualities") var qualities: List<FilmQuality>,
    @SerializedName("extras") var extras: List<Extra>?,
    @SerializedName("preroll_link") var prerollLink: String?,
    @SerializedName("is_free") var isFree: Boolean,
    @SerializedName("available_with_advertise_all") var availableWithAdvertiseAll: Boolean,
    @SerializedName("audio_five_one")
    var audioFiveOne: Boolean,
)
