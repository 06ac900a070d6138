/*
 * Maps a CountryFilms entry to its name, which may be null.
 */
package app.filmdetail

import innova.films.android.tv.network.backmodels.base.CountryFilms

object CountryNameSelector : (CountryFilms) -> String? {
    override fun invoke(countryFilms: CountryFilms): String? {
        return countryFilms.name
    }
}
