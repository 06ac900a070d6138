/*
 * Sorts advertising companies in ascending order of their order value, using compareValues so
 * equal orders compare as zero.
 */
package player

import utils.ViewUtils
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import java.util.Comparator

class AdvertisingCompanyOrderComparator2<T> : Comparator<AdvertisingCompany> {

    override fun compare(a: AdvertisingCompany, b: AdvertisingCompany): Int {
        return compareValues(a.order, b.order)
    }
}
