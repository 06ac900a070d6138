package innova.films.android.tv.network.backmodels.request

/**
 * Запрос пользователя на проверку кода авторизации и его получение
 *
 * @property email аутентификация через почту
 * @property code код авторизации
 * */
data class UserCheckCodeRequest(var email: String? = null, var code: String)
