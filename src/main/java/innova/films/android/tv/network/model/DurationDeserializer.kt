package innova.films.android.tv.network.model

import java.lang.reflect.Type

import ka.l_2
import ka.m
import ka.n_2
import ka.o_2
import ka.q_2

class DurationDeserializer : m<Duration?> {

    override fun deserialize(
        json: n_2?,
        typeOfT: Type?,
        context: l_2?
    ): Duration? {
        // A null input or an o_2 element gives a null Duration.
        if (json == null || json is o_2)
            return null

        // Any exception while reading the value yields null instead of failing the whole parse.
        return try {
            when {
                json is q_2 && json.g().a is Number ->
                    Duration.Seconds(json.e())

                json is q_2 && json.g().a is String ->
                    Duration.TimeString(json.h())

                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }
}
