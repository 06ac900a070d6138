/*
 * Maps a genre to its name, which may be null.
 */
package app.filmdetail

import innova.films.android.tv.network.backmodels.base.GenresFilms

object GenreNameSelector : (GenresFilms) -> String? {
    override fun invoke(genre: GenresFilms): String? {
        return genre.name
    }
}
