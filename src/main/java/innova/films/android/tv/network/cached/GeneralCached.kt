/*
 * Loads five home-page sections: banner slider, popular, premiere films, premiere serials and
 * watching now. Each section has its own file-level cache variable. Each getter returns the cached
 * list wrapped in a Single when that list exists and useCached is true. Otherwise it requests the
 * section through Api.request, unwraps the paged results and stores a copy on success. Passing
 * useCached = false always triggers a request and then overwrites that section's cache, so it
 * works as a refresh. A failed request leaves any earlier cached value in place.
 */
package innova.films.android.tv.network.cached

import kotlin.collections.toMutableList as x1
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.NextPrevList
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.FilmsBannerSlider
import io.reactivex.Single as m_2

/**
 * Each of these variables stays null until its section's first successful request, and nothing in
 * this file clears them.
 */
private var filmsBannerSliderData: List<FilmsBannerSlider>? = null
private var noveltyFilmsData: List<FilmsAllV21Serializer>? = null
private var noveltySerialsData: List<FilmsAllV21Serializer>? = null
private var popularData: List<FilmsAllV21Serializer>? = null
private var watchingNowData: List<FilmsAllV21Serializer>? = null

fun getGeneralPageBannerSlider(
    api: Api,
    useCached: Boolean
): m_2<out List<FilmsBannerSlider>> {
    val data = filmsBannerSliderData
    // Both conditions are needed: with useCached false an existing cache is ignored, and with no
    // cache yet the flag has no effect.
    return if (data != null && useCached)
        m_2.just(data)
    else
        Api.request(
            api.filmsBannerSlider(
                1,
                10
            )
        )
            .map(NextPrevList<FilmsBannerSlider>::unwrapBannerSliderResults)
            .doOnSuccess(::storeBannerSliderData)
}

fun getGeneralPagePopular(
    api: Api,
    useCached: Boolean
): m_2<out List<FilmsAllV21Serializer>> {
    val data = popularData
    return if (data != null && useCached)
        m_2.just(data)
    else
        Api.request(
            api.mobileFilmsByOrdering(
                1,
                10,
                "popularity"
            )
        )
            .map(NextPrevList<FilmsAllV21Serializer>::unwrapPopularResults)
            .doOnSuccess(::storePopularData)
}

fun getGeneralPagePremiereWeekFilms(
    api: Api,
    useCached: Boolean
): m_2<out List<FilmsAllV21Serializer>> {
    val data = noveltyFilmsData
    return if (data != null && useCached)
        m_2.just(data)
    else
        Api.request(
            api.novelties(
                1,
                10,
                0,
                "film"
            )
        )
            .map(NextPrevList<FilmsAllV21Serializer>::unwrapPremiereFilmsResults)
            .doOnSuccess(::storeNoveltyFilmsData)
}

/**
 * This getter sends the same request as the premiere films getter except for the "serial"
 * argument. It has its own unwrap and store functions so the two caches stay apart.
 */
fun getGeneralPagePremiereWeekSerials(
    api: Api,
    useCached: Boolean
): m_2<out List<FilmsAllV21Serializer>> {
    val data = noveltySerialsData
    return if (data != null && useCached)
        m_2.just(data)
    else
        Api.request(
            api.novelties(
                1,
                10,
                0,
                "serial"
            )
        )
            .map(NextPrevList<FilmsAllV21Serializer>::unwrapPremiereSerialsResults)
            .doOnSuccess(::storeNoveltySerialsData)
}

fun getGeneralPageWatchingNow(
    api: Api,
    useCached: Boolean
): m_2<out List<FilmsAllV21Serializer>> {
    val data = watchingNowData
    return if (data != null && useCached)
        m_2.just(data)
    else
        Api.request(
            api.watchingNow(
                1,
                10
            )
        )
            .map(NextPrevList<FilmsAllV21Serializer>::unwrapWatchingNowResults)
            .doOnSuccess(::storeWatchingNowData)
}

/**
 * Each section has its own unwrap and store pair, so the references passed to map and
 * doOnSuccess write to the matching variable.
 */
private fun NextPrevList<FilmsBannerSlider>.unwrapBannerSliderResults() = results

private fun storeBannerSliderData(data: List<FilmsBannerSlider>) {
    // toMutableList keeps a list separate from the one emitted downstream; every store function
    // below follows the same pattern.
    filmsBannerSliderData = data.x1()
}

private fun NextPrevList<FilmsAllV21Serializer>.unwrapPremiereFilmsResults() = results

private fun storeNoveltyFilmsData(data: List<FilmsAllV21Serializer>) {
    noveltyFilmsData = data.x1()
}

private fun NextPrevList<FilmsAllV21Serializer>.unwrapPremiereSerialsResults() = results

private fun storeNoveltySerialsData(data: List<FilmsAllV21Serializer>) {
    noveltySerialsData = data.x1()
}

private fun NextPrevList<FilmsAllV21Serializer>.unwrapPopularResults() = results

private fun storePopularData(data: List<FilmsAllV21Serializer>) {
    popularData = data.x1()
}

private fun NextPrevList<FilmsAllV21Serializer>.unwrapWatchingNowResults() = results

private fun storeWatchingNowData(data: List<FilmsAllV21Serializer>) {
    watchingNowData = data.x1()
}
