package app.filmdetail

import innova.films.android.tv.network.backmodels.base.CountryFilms

// Maps a country to its name
internal object CountryNameMapper : (CountryFilms) -> String? {
    /**
     * Returns null whenever the country has no name.
     */
    override fun invoke(country: CountryFilms): String? = country.name
}
