/*
 * Gson request body that sends a list of film ids under the JSON key film_list.
 */
package innova.films.android.tv.network.backmodels.request

import com.google.gson.annotations.SerializedName as b_2

data class FilmListRequest(
    @b_2("film_list")
    var filmList: List<Int>
)
