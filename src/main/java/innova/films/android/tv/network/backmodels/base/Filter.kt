/*
 * Holds catalog filter bounds read by Gson: from/to ranges for kp, filmsclub and imdb ratings and
 * for years, plus genre, collection and original-country lists, where only collection is nullable.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class Filter(
    @b_2("kp_to")
    var kpTo: Float,
    @b_2("kp_from")
    var kpFrom: Float,
    @b_2("filmsclub_to")
    var fcTo: Float,
    @b_2("filmsclub_from")
    var fcFrom: Float,
    @b_2("imdb_to")
    var imdbTo: Float,
    @b_2("imdb_from")
    var imdbFrom: Float,
    var genres: List<GenresFilms>,
    @b_2("year_to")
    var yearTo: Int,
    @b_2("year_from")
    var yearFrom: Int,
    var collection: List<CollectionFilms>?,
    @b_2("country_original")
    var countryOriginal: List<CountryFilms>
) {
    /**
     * Requires implementers to expose a mutable id and name.
     */
    interface Chipable {
        var id: Int
        var name: String
    }
}
