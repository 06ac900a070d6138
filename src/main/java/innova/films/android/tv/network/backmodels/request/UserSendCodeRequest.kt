package innova.films.android.tv.network.backmodels.request

/**
 * Запрос пользователя на отправку кода ему
 *
 * @property email аутентификация через почту
 * */
data class UserSendCodeRequest(var email: String? = null)
