/*
 * Gson model of one sports event that pairs two participants within a league and a tour.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

/**
 * Gson does not enforce Kotlin non-null types, so league, tour or a participant can still arrive
 * null if the JSON omits them.
 */
data class SportOverview(
    @b_2("id")
    val id: Int,
    @b_2("name")
    val name: String?,
    @b_2("league")
    val league: SportLeague,
    @b_2("tour")
    val tour: SportTour,
    @b_2("participant1")
    val participant1: SportParticipant,
    @b_2("participant2")
    val participant2: SportParticipant,
    @b_2("source_url")
    val sourceUrl: String?,
    @b_2("image")
    val image: String?,
    @b_2("is_published")
    val isPublished: Boolean,
)
