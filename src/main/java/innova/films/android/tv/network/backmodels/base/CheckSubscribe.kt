/*
 * Response holding a required streams_count integer, mapped by Gson.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class CheckSubscribe(
    @field:b_2("streams_count")
    val streamsCount: Int
)
