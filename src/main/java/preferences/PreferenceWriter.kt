/*
 * Stores a Kotpref preference through a subclass's own read and write, each given the
 * SharedPreferences that Kotpref supplies. Reads go to read and single writes go to write, while a
 * write through a bulk editor throws.
 */
package preferences

import android.content.SharedPreferences
import com.chibatching.kotpref.pref.AbstractPref
import kotlin.reflect.KProperty

/**
 * A preference stored by a subclass's own read and write, such as app.prefs.EnumPreference.
 */
abstract class PreferenceWriter<T> : AbstractPref<T>() {

    abstract fun read(property: KProperty<*>, preference: SharedPreferences): T

    abstract fun write(property: KProperty<*>, value: T, preferences: SharedPreferences)

    override fun getFromPreference(property: KProperty<*>, preference: SharedPreferences): T =
        read(property, preference)

    override fun setToPreference(property: KProperty<*>, value: T, preference: SharedPreferences) =
        write(property, value, preference)

    /**
     * A bulk edit of this preference always fails instead of writing it.
     */
    override fun setToEditor(property: KProperty<*>, value: T, editor: SharedPreferences.Editor) =
        throw UnsupportedOperationException("bulk edits are not used")
}
