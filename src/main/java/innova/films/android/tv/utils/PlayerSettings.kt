/*
 * Holds player options as PreferenceHolder-delegated properties: play quality defaults to Q_AUTO,
 * and autoplay defaults to on.
 */
package innova.films.android.tv.utils

import app.download.VideoQuality as PlayQuality
import prefs.PreferenceHolder

object PlayerSettings : PreferenceHolder() {
    var defaultPlayQuality by enumPreference(PlayQuality.Q_AUTO)

    var autoplay by booleanDelegate(true)
}
