/*
 * Episode launch properties for Gson serialization; type, quality and nullable genres go with the
 * series id.
 */
package innova.films.android.tv.utils.amplitude.properties

import com.google.gson.annotations.SerializedName as PropertyName

data class LaunchEpisodeProperties(
    val type: LaunchEpisodeTypeProperty,
    @field:PropertyName("serial id")
    val serialId: Int,
    val quality: QualityProperty,
    val genres: List<String>?
) {

    enum class LaunchEpisodeTypeProperty {
        @PropertyName("stream")
        STREAM,

        @PropertyName("download")
        DOWNLOAD
    }

}
