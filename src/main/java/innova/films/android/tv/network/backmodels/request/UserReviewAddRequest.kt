package innova.films.android.tv.network.backmodels.request

import com.google.gson.annotations.SerializedName

/**
 * Запрос на добавление/удаление списка фильмов к списку просмотренных
 *
 * @param filmList массив id фильмов
 * */
data class UserReviewAddRequest(@SerializedName("film_list") var filmList: List<Int>)
