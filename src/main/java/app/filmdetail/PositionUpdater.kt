package app.filmdetail

import serial.SerialFragment

import androidx.leanback.widget.ListRowPresenter

class PositionUpdater(private val fragment: SerialFragment) : (Pair<Int, Boolean>?) -> Unit {
    override fun invoke(p1: Pair<Int, Boolean>?) {
        // Acts only when row 1 or 2 is selected. When the flag is true, selection moves one row
        // down.
        if (fragment.rowsGrid.selectedPosition != 0 && fragment.rowsGrid.selectedPosition < 3) {
            p1?.let {
                fragment.selectPosition(
                    if (it.second) fragment.rowsGrid.selectedPosition + 1
                    else fragment.rowsGrid.selectedPosition,
                    false,
                    ListRowPresenter.SelectItemViewHolderTask(it.first)
                )
            }
        }
    }
}
