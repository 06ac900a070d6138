package innova.films.android.tv.network.backmodels.request

/**
 * Запрос добавления/удаления отзыва для пользователя
 *
 * @property id указание на фильм
 * @property text текст отзыва
 * @property like голос пользователя
 * */
data class UserFeedbackAddRequest(var id: String, var text: String, var like: Boolean)
