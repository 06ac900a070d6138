/*
 * Holds one comment on a film as Gson parses it, including like counts and the current user's
 * relation to it.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys children_count, is_user_like and is_my map to camel-case properties through
 * SerializedName.
 */
data class Comment(
        var id: Int,
        var parent: Int?,
        var date: String,
        var text: String,
        var spoiler: Boolean,
        var film: Int,
        var series: Int?,
        var season: Int?,
        var likes: Int,
        var dislikes: Int,
        @SerializedName("children_count")
        var childrenCount: Int,
        var avatar: String?,
        var name: String?,
        var level: Int?,
        @SerializedName("is_user_like")
        var isUserLike: Boolean?,
        @SerializedName("is_my")
        var isMy: Boolean?
)
