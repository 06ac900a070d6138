/*
 * Keeps user profile fields as delegated properties of one object; pk starts at -1, and each text
 * field starts as "unknown".
 */
package innova.films.android.tv.utils

import prefs.PreferenceHolder

object User : PreferenceHolder() {
    var pk by intPreference(-1)

    var username by nullableStringDelegate("unknown")

    var email by nullableStringDelegate("unknown")

    var phone by nullableStringDelegate("unknown")

    var first_name by nullableStringDelegate("unknown")

    var last_name by nullableStringDelegate("unknown")

    var avatar by nullableStringDelegate("unknown")
}
