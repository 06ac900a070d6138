/*
 * Holds catalog filter parameters for Gson to serialize. Annotated fields go out under snake_case
 * keys, while genres, collection and catalog keep their property names. Only sortBy is required;
 * every rating or year bound and every list may be null.
 */
package innova.films.android.tv.network.backmodels.request

import com.google.gson.annotations.SerializedName as b_2

data class MobileFilmsFiltersCatalogRequest(
    @b_2("filmsclub_from")
    var filmsFrom: Float?,
    @b_2("filmsclub_to")
    var filmsTo: Float?,

    @b_2("kp_from")
    var kpFrom: Float?,
    @b_2("kp_to")
    var kpTo: Float?,

    @b_2("imdb_to")
    var imdbTo: Float?,
    @b_2("imdb_from")
    var imdbFrom: Float?,

    @b_2("year_to")
    var yearTo: Int?,
    @b_2("year_from")
    var yearFrom: Int?,

    var genres: List<Int>?,
    var collection: List<Int>?,

    @b_2("country_original")
    var countryOriginal: List<Int>?,

    var catalog: String?,
    @b_2("sort_by")
    var sortBy: String,

    @b_2("year_ranges")
    var yearRanges: List<List<Int>>?
)
