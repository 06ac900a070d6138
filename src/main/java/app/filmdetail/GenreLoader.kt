/*
 * On receiving a number, stores it as an Int quality, publishes the film detail, and loads films
 * for the detail's first genre when the detail has at least one genre.
 */
package app.filmdetail

import innova.films.android.tv.network.backmodels.base.FilmDetail

class GenreLoader(
    private val viewModel: DetailViewModel,
    private val detail: FilmDetail
) : (Number) -> Unit {
    override fun invoke(p1: Number) {
        viewModel.quality.value = p1.toInt()
        viewModel.film.value = detail
        detail.genre.firstOrNull()?.let { genresFilms ->
            viewModel.loadGenreFilms(detail.id, genresFilms)
        }
    }
}
