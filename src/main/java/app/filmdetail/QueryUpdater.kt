/*
 * Copies a non-null rating string onto the header film action item and the buy action item, when
 * each exists. It then notifies the first item of both the film and the info action adapters so
 * that they rebind.
 */
package app.filmdetail

import serial.SerialFragment

class QueryUpdater(private val fragment: SerialFragment) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        p1?.let {
            val s = it
            val filmActionItem = fragment.findFilmActionItem()
            if (filmActionItem != null) {
                filmActionItem.rating = s
            }
            val buyActionItem = fragment.findBuyActionItem()
            if (buyActionItem != null) {
                buyActionItem.rating = s
            }
            fragment.filmActionsAdapter.notifyArrayItemRangeChanged(0, 1)
            fragment.infoActionsAdapter.notifyArrayItemRangeChanged(0, 1)
        }
    }
}
