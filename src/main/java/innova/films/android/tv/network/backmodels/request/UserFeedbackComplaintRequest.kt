package innova.films.android.tv.network.backmodels.request

/**
 * Запрос пользователя на жалобу на отзыв
 *
 * @property id указание на отзыв
 * */
data class UserFeedbackComplaintRequest(var id: String)
