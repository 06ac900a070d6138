/*
 * Complaint body: comment id plus a free-text type, serialized under key complain_type.
 */
package innova.films.android.tv.network.backmodels.request

import com.google.gson.annotations.SerializedName

data class CommentComplaintRequest(
    val comment: Int,
    @SerializedName("complain_type") val complain_type: String,
)
