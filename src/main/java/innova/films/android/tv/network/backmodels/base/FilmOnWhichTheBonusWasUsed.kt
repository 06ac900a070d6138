/*
 * Records a bonus use on one film, decoded by Gson from the JSON keys named in each b_2
 * annotation; both dates may be null.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class FilmOnWhichTheBonusWasUsed(
    @b_2("id")
    var id: Int,
    @b_2("date_from")
    var dateFrom: String?,
    @b_2("date_to")
    var dateTo: String?,
    @b_2("user")
    var user: Int,
    @b_2("torrent")
    var torrent: Int,
    @b_2("max_available_quality")
    var maxAvailableQuality: Int,
    @b_2("film_name")
    var filmName: String
)
