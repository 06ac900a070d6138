/*
 * Holds a sport event parsed by Gson, with league, tour and participants as nested models.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Participants come from keys spelled partcipant1 and partcipant2; Gson matches the annotation
 * text, not the property name.
 */
data class SportEvent(
    @JsonKey("id")
    val id: Int,
    @JsonKey("name")
    val name: String?,
    @JsonKey("slug")
    val slug: String,
    @JsonKey("poster")
    val poster: String?,
    @JsonKey("league")
    val league: SportLeague,
    @JsonKey("tour")
    val tour: SportTour,
    @JsonKey("partcipant1")
    val participant1: SportParticipant?,
    @JsonKey("partcipant2")
    val participant2: SportParticipant?,
    @JsonKey("start_at")
    val start_at: String,
    @JsonKey("is_live")
    val isLive: Boolean?,
    @JsonKey("is_favorite")
    val isFavorite: Boolean?,
)
