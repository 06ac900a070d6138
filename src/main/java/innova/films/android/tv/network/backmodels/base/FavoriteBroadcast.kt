package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

/**
 * объект помещения трансляции в "избранное"
 */
data class FavoriteBroadcast (
    @SerializedName("broadcast_id")
    val broadcastId: Int
)
