package innova.films.android.tv.network.backmodels.request

/**
 * Запрос добавления/удаления лайка-дизлайка
 *
 * @property id указание на фильм
 * @property like активность голоса пользователя "за"
 * @property dislike активность голоса пользователя "против"
 * */
data class UserLikeAddRequest(
    var id: String,
    var like: Boolean,
    var dislike: Boolean,
)
