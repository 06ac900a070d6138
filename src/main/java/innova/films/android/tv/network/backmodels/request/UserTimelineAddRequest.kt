package innova.films.android.tv.network.backmodels.request

/**
 * Запрос о данных просмотра фильма текущим пользователем
 *
 * @param quality качество видео, которое просмотрено
 * @param season указание на сезон, который просмотрен
 * @param series указание на серию, которая просмотрена
 * @param film указание на фильм, id с бэка
 * @param time последняя запротоколированная из просмотренных секунд
 * @param duration длина просмотренных секунд
 * */
data class UserTimelineAddRequest(
        var film: Int,
        var season: Int,
        var time: Int,
        var series: Int,
        var quality: String,
        var duration: Int
)
