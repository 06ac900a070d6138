/*
 * Orders GenresFilms by name using compareValues, where a null name sorts first.
 */
package app.films.filter

import innova.films.android.tv.network.backmodels.base.GenresFilms
import utils.ViewUtils

class GenreNameComparator : Comparator<GenresFilms> {
    override fun compare(object1: GenresFilms, object2: GenresFilms): Int {
        return compareValues(object1.name, object2.name)
    }
}
