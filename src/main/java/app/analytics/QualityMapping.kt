package app.analytics

import app.download.VideoQuality
import innova.films.android.tv.utils.amplitude.properties.QualityProperty

/** The analytics property for a playback quality (auto or the frame height). */
fun VideoQuality.toQualityProperty(): QualityProperty = when (this) {
    VideoQuality.Q_AUTO -> QualityProperty.AUTO
    VideoQuality.Q_480 -> QualityProperty.Q_480
    VideoQuality.Q_720 -> QualityProperty.Q_720
    VideoQuality.Q_1080 -> QualityProperty.Q_1080
    VideoQuality.Q_1440 -> QualityProperty.Q_1440
    VideoQuality.Q_2160 -> QualityProperty.Q_2160
}
