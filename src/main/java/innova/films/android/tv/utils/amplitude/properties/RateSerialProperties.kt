/*
 * Wraps one integer rating that Gson writes under the key rating.
 */
package innova.films.android.tv.utils.amplitude.properties

data class RateSerialProperties(val rating: Int)
