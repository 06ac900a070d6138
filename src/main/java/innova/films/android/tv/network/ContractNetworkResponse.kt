package innova.films.android.tv.network

/**
 * Основной контракт данных для сетевых запросов.
 *
 * @param success true - результат успешный, иначе - false
 * @param error ошибка
 * @param response ответ с данными
 */
data class ContractNetworkResponse(
    val success: Boolean,
    val error: NetworkError?,
    val response: Any?
)
