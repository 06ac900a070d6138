/*
 * Stores an enum value in SharedPreferences as the name of its constant, and reads it back by
 * finding the constant with that name.
 */
package app.prefs

import android.content.SharedPreferences
import preferences.PreferenceWriter
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class EnumPreference<T : Enum<*>>(
    enumClass: KClass<T>,
    private val defaultValue: T,
    key: String?,
    private val commit: Boolean
) : PreferenceWriter<T>() {
    // The key argument is not stored
    override val key: String? = null
    private val enumValues = enumClass.java.enumConstants

    override fun read(property: KProperty<*>, preference: SharedPreferences): T {
        val name = preference.getString(preferenceKey, defaultValue.name)
        // first throws NoSuchElementException when the stored name matches no constant, and the !!
        // throws if enumConstants is null.
        return enumValues!!.first {
            it.name == name
        }
    }

    override fun write(property: KProperty<*>, value: T, preferences: SharedPreferences) {
        preferences.edit().putString(preferenceKey, value.name).apply {
            if (commit) {
                // Inside the apply block these calls resolve to the editor. commit() writes
                // synchronously and its result is ignored, while apply() writes in the background.
                commit()
            } else {
                apply()
            }
        }
    }

}
