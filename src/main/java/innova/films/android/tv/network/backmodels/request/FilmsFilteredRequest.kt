/*
 * Gson request body for a paged film query. Each rating or year filter is an optional from/to
 * pair, and the id lists are optional too. With Gson's default settings, null fields are left out.
 */
package innova.films.android.tv.network.backmodels.request

import com.google.gson.annotations.SerializedName as b_2

data class FilmsFilteredRequest(
    var page: Int,
    @b_2("kp_to")
    var kpTo: Float? = null,
    @b_2("kp_from")
    var kpFrom: Float? = null,
    @b_2("imdb_to")
    var imdbTo: Float? = null,
    @b_2("imdb_from")
    var imdbFrom: Float? = null,
    var genres: List<Int>? = null,
    var collection: List<Int>? = null,
    @b_2("country_original")
    var countryOriginal: List<Int>? = null,
    @b_2("year_to")
    var yearTo: Int? = null,
    @b_2("year_from")
    var yearFrom: Int? = null,
    var likes: Boolean? = null
)
