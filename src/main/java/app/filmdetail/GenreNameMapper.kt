package app.filmdetail

import innova.films.android.tv.network.backmodels.base.GenresFilms

// Maps a genre to its name followed by a space
internal object GenreNameMapper : (GenresFilms) -> String {
    /**
     * The trailing space keeps joined names apart, so "Drama" and "Comedy" become "Drama Comedy ".
     */
    override fun invoke(genre: GenresFilms): String = genre.name + " "
}
