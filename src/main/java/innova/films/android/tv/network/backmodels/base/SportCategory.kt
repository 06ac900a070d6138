/*
 * Holds a sport category parsed by Gson from backend JSON, each property filled from the key its
 * annotation names.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as JsonKey

data class SportCategory(
    @JsonKey("id")
    val id: Int,
    @JsonKey("name")
    val name: String?,
    @JsonKey("slug")
    val slug: String,
    @JsonKey("icon")
    val icon: String?,
    @JsonKey("image")
    var image: String?,
    @JsonKey("position")
    val position: Int?,
)
