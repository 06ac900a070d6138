/*
 * Wraps one integer id that Gson writes under key id.
 */
package innova.films.android.tv.utils.amplitude.properties

data class OpenSelectionProperties(val id: Int)
