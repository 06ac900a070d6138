/*
 * Refills the watching row from a new list. An empty list removes the row. Otherwise the row is
 * put back and filled with the items, followed by one OpenNavigation item. Then it asks the
 * fragment to open a pending dialog and applies a saved selection once.
 */
package app.home

import androidx.leanback.widget.ListRowPresenter as a0_2

internal class UpdateStreamsListAction(val fragment: HomeFragment) : (List<*>) -> Unit {

	override fun invoke(list: List<*>) {
		fragment.iWatchAdapter.clear()

		if (list.isEmpty()) {
			fragment.rowsAdapter.remove(fragment.iWatch)
			// The second flag records that the row is empty; the first flag is kept as it is.
			fragment.viewModel.flags = Pair(fragment.viewModel.flags.first, true)
		} else {
			if (fragment.rowsAdapter.indexOf(fragment.iWatch) == -1) {
				if (fragment.rowsAdapter.size() == 0) {
					fragment.rowsAdapter.add(fragment.iWatch)
				} else {
					// A missing row is put back at index 1, after the first row, or at 0 when the
					// adapter is empty.
					fragment.rowsAdapter.add(1, fragment.iWatch)
				}
			}

			fragment.iWatchAdapter.addAll(
				if (fragment.iWatchAdapter.size() > 0) fragment.iWatchAdapter.size() else 0,
				list
			)

			val stub = OpenNavigation(
				type = 2
			)

			fragment.iWatchAdapter.add(fragment.iWatchAdapter.size(), stub)
			fragment.viewModel.flags = Pair(fragment.viewModel.flags.first, false)
		}

		fragment.openDialogIfReady()

		fragment.viewModel.pageRange?.let {
			fragment.setSelectedPosition(
				it.first,
				false,
				a0_2.SelectItemViewHolderTask(it.second)
			)
		}
		// pageRange is cleared, so the saved position is applied only once.
		fragment.viewModel.pageRange = null
	}
}
