/*
 * Gson deserializer that maps a JSON number to Duration.Seconds and a JSON string to
 * Duration.TimeString. For example, 90 gives Seconds(90.0) and "01:30" gives TimeString("01:30").
 */
package innova.films.android.tv.network.model

import java.lang.reflect.Type

import com.google.gson.JsonDeserializationContext as l_2
import com.google.gson.JsonDeserializer as m
import com.google.gson.JsonElement as n_2
import com.google.gson.JsonNull as o_2
import com.google.gson.JsonPrimitive as q_2

class DurationDeserializer : m<Duration?> {

    override fun deserialize(
        json: n_2?,
        typeOfT: Type?,
        context: l_2?
    ): Duration? {
        // A missing value or a JSON null gives null rather than an error.
        if (json == null || json is o_2)
            return null

        return try {
            when {
                json is q_2 && json.isNumber ->
                    Duration.Seconds(json.asDouble)

                json is q_2 && json.isString ->
                    Duration.TimeString(json.asString)

                else -> null
            }
        } catch (e: Exception) {
            // Conversion failures, and objects, arrays or booleans, also yield null, so a bad
            // duration does not throw from here.
            null
        }
    }
}
