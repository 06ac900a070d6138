/*
 * Orders elements by AdvertisingCompany.order; each element is cast, so any other element type
 * throws ClassCastException.
 */
package player

import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import utils.ViewUtils

class AdvertisingCompanyOrderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues((a as AdvertisingCompany).order, (b as AdvertisingCompany).order)
}
