/*
 * Builds the query for one page of the film list from the view model's ordering, noveltyDays and
 * currentFilter, and returns the request as a Single. The view model installs it as its
 * paginator's nextPageFn.
 */
package app.films.filter

import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.NextPrevList
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.utils.Settings
import io.reactivex.Single

internal class FilmsQueryBuilder(val viewModel: FilmsFilterViewModel) : (Int) -> Single<NextPrevList<FilmsAllV21Serializer>> {
    override operator fun invoke(page: Int): Single<NextPrevList<FilmsAllV21Serializer>> {
        val filter = hashMapOf<String, Any>(
            "page" to page,
            "page_size" to 10,
            "ordering" to viewModel.ordering,
            "legal" to Settings.isLegalApp
        )
        // сортировка по новизне
        if (viewModel.ordering == "novelty") {
            filter.put("novelty", viewModel.noveltyDays)
        }
        // фильтр по жанру
        val genres = viewModel.currentFilter.genres
        if (genres != null) {
            // Ids are joined with joinToString's default ", ", so ids 3 and 7 give "3, 7"; an
            // empty list adds no key.
            val genresString = genres.map { it.id }.joinToString()
            if (genresString.isNotEmpty()) {
                filter.put("genres", genresString)
            }
        }
        // фильтр по странам
        val countries = viewModel.currentFilter.countryOriginal
        if (countries != null) {
            val countriesString = countries.map { it.id }.joinToString()
            if (countriesString.isNotEmpty()) {
                filter.put("country_original", countriesString)
            }
        }
        // фильтр по годам
        val years = viewModel.currentFilter.yearRanges
        if (years != null) {
            // Year ranges use "|" instead, with each element written by its toString.
            val yearsString = years.joinToString("|")
            if (yearsString.isNotEmpty()) {
                filter.put("years", yearsString)
            }
        }
        // фильтр по фильмам или сериалам
        val category = viewModel.currentFilter.category
        // An empty category string is skipped just like null.
        if (category != null && category.isNotEmpty()) {
            filter.put("category", category)
        }

        // The map is rebuilt on every call, so filter changes apply from the next page requested.
        return Api.request(viewModel.api.mobileFilms(filter))
    }
}
