/*
 * Wraps one added flag; Gson writes it as a JSON boolean.
 */
package innova.films.android.tv.utils.amplitude.properties

data class SwitchFavoritesProperties(val added: Boolean)
