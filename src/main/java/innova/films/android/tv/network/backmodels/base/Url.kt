/*
 * Gson-mapped model holding the required regex_full_loc and meta_robots strings.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class Url(
    @b_2("regex_full_loc")
    var regexFullLoc: String,
    @b_2("meta_robots")
    var metaRobots: String,
)
