/*
 * Gson model of a participant, reused by tours and events; name and logo may be null.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class SportParticipant(
    @b_2("id")
    val id: Int,
    @b_2("name")
    val name: String?,
    @b_2("logo")
    val logo: String?
)
