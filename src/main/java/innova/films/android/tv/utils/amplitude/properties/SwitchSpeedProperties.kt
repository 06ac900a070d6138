/*
 * Wraps one float speed value, written by Gson as a JSON number.
 */
package innova.films.android.tv.utils.amplitude.properties

data class SwitchSpeedProperties(val speed: Float)
