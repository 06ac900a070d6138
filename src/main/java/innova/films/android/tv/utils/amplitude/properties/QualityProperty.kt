/*
 * Lists playback qualities; Gson writes each one as its annotated label, so Q_1080 becomes "1080"
 * and AUTO becomes "auto".
 */
package innova.films.android.tv.utils.amplitude.properties

import com.google.gson.annotations.SerializedName as PropertyName

enum class QualityProperty {
    @PropertyName("auto")
    AUTO,

    @PropertyName("480")
    Q_480,

    @PropertyName("720")
    Q_720,

    @PropertyName("1080")
    Q_1080,

    @PropertyName("1440")
    Q_1440,

    @PropertyName("2160")
    Q_2160
}
