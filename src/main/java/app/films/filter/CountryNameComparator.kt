/*
 * Orders CountryFilms by name using compareValues, where a null name sorts first.
 */
package app.films.filter

import innova.films.android.tv.network.backmodels.base.CountryFilms
import utils.ViewUtils

class CountryNameComparator : Comparator<CountryFilms> {
    override fun compare(object1: CountryFilms, object2: CountryFilms): Int {
        return compareValues(object1.name, object2.name)
    }
}
