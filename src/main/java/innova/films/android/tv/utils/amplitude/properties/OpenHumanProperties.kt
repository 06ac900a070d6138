/*
 * Wraps one name string; Gson writes it under the key name.
 */
package innova.films.android.tv.utils.amplitude.properties

data class OpenHumanProperties(val name: String)
