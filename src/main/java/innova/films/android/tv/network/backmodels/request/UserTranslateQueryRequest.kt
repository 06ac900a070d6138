package innova.films.android.tv.network.backmodels.request

/**
 * Запрос пользователя на подачу за озвучку
 *
 * @property name наименование озвучки
 * @property text текст, озвученный озвучкой
 * */
data class UserTranslateQueryRequest(var name: String, var text: String)
