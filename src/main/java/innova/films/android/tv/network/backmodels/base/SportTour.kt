/*
 * Gson model of a tour with its participant list, whose entries may be null.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

/**
 * start_at and end_at stay raw strings; no date parsing happens here.
 */
data class SportTour(
    @b_2("id")
    val id: Int,
    @b_2("name")
    val name: String,
    @b_2("logo")
    val logo: String?,
    @b_2("participants")
    val participants: List<SportParticipant?>,
    @b_2("start_at")
    val start_at: String,
    @b_2("end_at")
    val end_at: String,
)
