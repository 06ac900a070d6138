/*
 * Takes an item index and a flag, and reselects a row only while the grid's selected position is 1
 * or 2. A true flag moves the selection one row down, and the task then selects the given item
 * inside that row. Null input is ignored.
 */
package app.filmdetail

import serial.SerialFragment

import androidx.leanback.widget.ListRowPresenter

class PositionUpdater(private val fragment: SerialFragment) : (Pair<Int, Boolean>?) -> Unit {
    override fun invoke(p1: Pair<Int, Boolean>?) {
        if (fragment.verticalGridView.selectedPosition != 0 && fragment.verticalGridView.selectedPosition < 3) {
            p1?.let {
                fragment.setSelectedPosition(
                    if (it.second) fragment.verticalGridView.selectedPosition + 1
                    else fragment.verticalGridView.selectedPosition,
                    false,
                    ListRowPresenter.SelectItemViewHolderTask(it.first)
                )
            }
        }
    }
}
