/*
 * Groups app-wide values as properties of one shared object: auth token, host and URL strings,
 * device and user identifiers, stream flags and update prompts. Each property is delegated to a
 * PreferenceHolder helper that is given its starting value, so every caller reads and writes the
 * same state.
 */
package innova.films.android.tv.utils

import prefs.PreferenceHolder

object Settings : PreferenceHolder() {
    var buildVariant by stringDelegate("site")

    var token by nullableStringDelegate(null)

    var host by stringDelegate("")

    var baseUrl by stringDelegate("")

    /**
     * Nullable, yet its default is an empty string rather than null.
     */
    var socketPort by nullableStringDelegate("")

    var advertiseHost by stringDelegate("")

    var isLegalAppChecked by booleanDelegate(false)

    var isLegalApp by booleanDelegate(true)

    var push by booleanDelegate(true)

    var installationUniqueId by nullableStringDelegate(null)

    var deviceUuid by nullableStringDelegate(null)

    var userUuid by nullableStringDelegate(null)

    var domen by nullableStringDelegate(null)

    var isLimitStream by booleanDelegate(false)

    var isCloseStream by booleanDelegate(false)

    var launchFirstTime by booleanDelegate(true)

    var showUpdateFragment by booleanDelegate(true)

    var latestNewVersion by nullableStringDelegate(null)
}
