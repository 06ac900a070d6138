package innova.films.android.tv.network

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import innova.films.android.tv.network.backmodels.response.extra.TariffExtraError

/**
 * Ошибка с сетью.
 *
 * @param code код ошибки (500, 400, etc)
 * @param message сообщение
 * @param methodAndUrl сообщение с методом и адресом запроса
 * @param extra дополнительные данные
 */
class NetworkErrorThrowable(
    val code: Int,
    override val message: String,
    val methodAndUrl: String,
    val extra: Any?
) : Throwable(message) {

    /**
     * Leaves out methodAndUrl and extra.
     */
    override fun toString(): String {
        return "$code: $message"
    }


    // пробуем получить TariffExtraError из extra, если не получилось - возвращаем null.
    fun tryToGetTariffExtraErrorFromNetworkErrorThrowable() : TariffExtraError? {
        try {
            return if (extra != null) {
                // Round-trips extra through JSON so any held type maps field by field into
                // TariffExtraError.
                val extra = Gson().fromJson(
                            Gson().toJson(extra),
                            TariffExtraError::class.java
                        )
                // No errorText counts as no tariff error.
                if (extra.errorText != null) extra else null
            } else {
                null
            }
        } catch (e : JsonSyntaxException){
            return null
        }
    }

}
