package prefs

import app.prefs.EnumPreference
import com.chibatching.kotpref.KotprefModel

/**
 * Base of the app's preference objects (Settings, User, PlayerSettings): each property is a
 * SharedPreferences entry named after it, in a file named after the object.
 */
abstract class PreferenceHolder : KotprefModel() {

    fun stringDelegate(default: String) = stringPref(default)

    fun nullableStringDelegate(default: String?) = nullableStringPref(default)

    fun booleanDelegate(default: Boolean) = booleanPref(default)

    fun intPreference(default: Int) = intPref(default)

    inline fun <reified T : Enum<*>> enumPreference(default: T) = EnumPreference(T::class, default, null, false)
}
