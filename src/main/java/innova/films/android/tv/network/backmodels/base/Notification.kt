/*
 * Describes one user notification decoded by Gson, optionally pointing at a film by id, slug or
 * poster, and carrying a list of display locations.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

/**
 * Only wasViewed is var, so the read state can be changed locally after parsing.
 */
data class Notification (

    val id: Int,
    val date: String,
    @SerializedName("item_id") val itemId: String?,
    @SerializedName("film_poster") val filmPoster: String?,
    @SerializedName("film_slug") val filmSlug: String?,
    @SerializedName("film_id") val filmId: Int?,
    val title: String,
    val body: String,
    @SerializedName("icon_type") val iconType: String,
    val action: String,
    @SerializedName("promotion_text") val promotionText: String,
    @SerializedName("display_location") val displayLocation: List<String>,
    @SerializedName("was_viewed") var wasViewed: Boolean

    )
