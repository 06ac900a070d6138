package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

/**
 * объект помещения события в "избранное"
 */
data class FavoriteEvent(
    @SerializedName("event_id")
    val eventId: Int
)
