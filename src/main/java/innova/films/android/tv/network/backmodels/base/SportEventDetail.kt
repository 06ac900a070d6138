/*
 * Holds one sport event's full record parsed by Gson: the listing fields plus description,
 * background image, main and backup broadcasts, publish flag and end time.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Gson fills fields by reflection, so a missing key leaves a non-null property such as name or
 * end_at holding null despite its type.
 */
data class SportEventDetail(
    @JsonKey("id")
    val id: Int,
    @JsonKey("name")
    val name: String,
    @JsonKey("slug")
    val slug: String,
    @JsonKey("poster")
    val poster: String?,
    @JsonKey("background_image")
    val backgroundImage: String?,
    @JsonKey("description")
    val description: String?,
    @JsonKey("league")
    val league: SportLeague,
    @JsonKey("tour")
    val tour: SportTour,
    @JsonKey("partcipant1")
    val participant1: SportParticipant?,
    @JsonKey("partcipant2")
    val participant2: SportParticipant?,
    @JsonKey("broadcast")
    val broadcast: SportBroadcast?,
    @JsonKey("backup_broadcast")
    val backupBroadcast: SportBroadcast?,
    @JsonKey("is_published")
    val isPublished: Boolean,
    @JsonKey("start_at")
    val start_at: String,
    @JsonKey("end_at")
    val end_at: String,
    @JsonKey("is_live")
    val isLive: Boolean,
    @JsonKey("is_favorite")
    var isFavorite: Boolean,
)
