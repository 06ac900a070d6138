package app.filmdetail

import serial.SerialFragment

class QueryUpdater(private val fragment: SerialFragment) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        // A null rating is ignored, and neither row is refreshed.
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
            // Only position 0 is refreshed in each row, where the action items are expected.
            fragment.filmActionsRow.observable.notifyItemRangeChanged(0, 1)
            fragment.buyActionsRow.observable.notifyItemRangeChanged(0, 1)
        }
    }
}
