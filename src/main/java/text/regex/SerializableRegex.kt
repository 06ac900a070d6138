/*
 * Compiles the pattern once at construction, so bad syntax throws there. matches() requires the
 * whole input to match.
 */
package text.regex

import java.io.Serializable
import java.util.regex.Pattern

class SerializableRegex (from : String) : Serializable {
    val pattern = Pattern.compile(from)

    fun matches(input: CharSequence): Boolean =
        pattern.matcher(input).matches()

    override fun toString(): String = pattern.toString()
}
