/*
 * Holds a film-search filter that Gson reads and writes, with nullable rating, year and list
 * criteria. setYearRanges rewrites display-style ranges into the comma form kept in yearRanges.
 * yearRangesCount reports how many are stored, and gives zero while the list is null.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class MobileFilter(
    @b_2("kp_to") var kpTo: Float?,
    @b_2("kp_from") var kpFrom: Float?,
    @b_2("is_film") var isFilm: String?,
    @b_2("imdb_to") var imdbTo: Float?,
    @b_2("imdb_from") var imdbFrom: Float?,
    var genres: List<GenresFilms>?,
    @b_2("year_to") var yearTo: Int?,
    var collection: List<CollectionFilms>?,
    @b_2("year_from") var yearFrom: Int?,
    @b_2("country_original") var countryOriginal: List<CountryFilms>?,
    @b_2("filmsclub_from") var filmsFrom: Float?,
    @b_2("filmsclub_to") var filmsTo: Float?,
    @b_2("years") var yearRanges: List<String>?,
    var days: List<Int>?,
    @b_2("first_symbols") var firstSymbols: List<String>?,
    @b_2("category") var category: String?
) {


    fun yearRangesCount() = yearRanges?.size ?: 0

    // Turns each "from - to" variant into the "from,to" form.
    fun setYearRanges(variants: ArrayList<String>) {
        val answer = arrayListOf<String>()
        variants.forEach {
            // For example, "2000 - 2010" becomes "2000,2010", "1990" stays "1990", and any piece
            // after a second separator is dropped.
            val arr = it.split(" - ")
            var s = arr[0]
            if (arr.size > 1) s += ",${arr[1]}"
            answer.add(s)
        }
        // Replaces any earlier list, so an empty input leaves the count at zero.
        yearRanges = answer
    }
}
