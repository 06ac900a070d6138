/*
 * Sorts elements by their AdvertisingCompany order value; an element of another type fails its
 * cast with ClassCastException.
 */
package player

import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import utils.ViewUtils

class AdvertisingCompanyOrderComparatorAlt<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues((a as AdvertisingCompany).order, (b as AdvertisingCompany).order)
}
