/*
 * Records where the player was launched from; Gson writes each constant as its annotated string,
 * so I_WATCH becomes "i watch".
 */
package innova.films.android.tv.utils.amplitude.properties

import com.google.gson.annotations.SerializedName as PropertyName

data class LaunchPlayerProperties(
    val from: LaunchPlayerFromProperty
) {

    enum class LaunchPlayerFromProperty {
        @PropertyName("serial")
        SERIAL,

        @PropertyName("main")
        MAIN,

        @PropertyName("i watch")
        I_WATCH,

        @PropertyName("downloads")
        DOWNLOADS
    }

}
