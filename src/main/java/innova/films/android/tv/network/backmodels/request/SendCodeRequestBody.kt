package innova.films.android.tv.network.backmodels.request

/**
 * Тело запроса отправки кода
 *
 * @property email указание на email
 * @property phone указание на телефон
 * @property recaptcha токен капчи
 * */
data class SendCodeRequestBody(
    val email: String? = null,
    val phone: String? = null,
    val recaptcha: String? = null
)
