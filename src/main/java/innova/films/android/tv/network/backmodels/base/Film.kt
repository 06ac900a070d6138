/*
 * Carries one film record decoded by Gson from JSON; b_2 is SerializedName, so annotated
 * properties read the given snake_case key and the others read their own names.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

/**
 * Gson sets fields reflectively, so non-null types may still hold null when keys are absent.
 */
data class Film(
    var id: Int,
    var timeline: Float,
    @b_2("is_my")
    var isMy: Boolean?,
    var film: FilmShortDetail,
    var img: String,
    var name: String,
    var kp: String?,
    var imdb: String?,
    var likes: Int,
    var dislikes: Int,
    var favorite: Boolean?,
    var review: Boolean?,
    var like: Boolean?,
    var dislike: Boolean?,
    var series: Int?,
    var slug: String,
    var scheel: List<ScheelFilms>,
    var season: Int?,
    @b_2("novelty_image")
    var noveltyImage: String,
    var start: Start,
    @b_2("baner_image")
    var bannerImage: String,
    @b_2("mobile_baner_slider")
    var mobileBannerSlider: Boolean,
    @b_2("mobile_baner_image")
    var mobileBannerImage: String
)
