/*
 * Wraps one added flag, shaped the same as SwitchFavoritesProperties.
 */
package innova.films.android.tv.utils.amplitude.properties

data class SwitchWatchingLaterProperties(val added: Boolean)
