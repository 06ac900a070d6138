/*
 * Gson model of a person with a photo in three sizes and participantsCount, a map from string keys
 * to integer counts.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as JsonName

data class Person(
    @JsonName("id")
    var id: Int,
    @JsonName("photo")
    var photo: String?,
    @JsonName("photo_middle")
    var photoMiddle: String?,
    @JsonName("photo_mini")
    var photoMini: String?,
    @JsonName("name")
    var name: String,
    @JsonName("participants_count")
    var participantsCount: Map<String, Int>
)
