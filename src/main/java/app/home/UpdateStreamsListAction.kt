package app.home

import androidx.leanback.widget.a0_2

internal class UpdateStreamsListAction(val fragment: HomeFragment) : (List<*>) -> Unit {

	override fun invoke(list: List<*>) {
		fragment.iWatchAdapter.h()

		// An empty list sets the second flag to true, a non-empty one to false; the first flag is
		// kept.
		if (list.isEmpty()) {
			fragment.rowsAdapter.j(fragment.iWatch)
			fragment.viewModel.setFlags(Pair(fragment.viewModel.flags.first, true))
		} else {
			if (fragment.rowsAdapter.i(fragment.iWatch) == -1) {
				if (fragment.rowsAdapter.d() == 0) {
					fragment.rowsAdapter.f(fragment.iWatch)
				} else {
					fragment.rowsAdapter.e(1, fragment.iWatch)
				}
			}

			fragment.iWatchAdapter.g(
				if (fragment.iWatchAdapter.d() > 0) fragment.iWatchAdapter.d() else 0,
				list
			)

			val stub = OpenNavigation(
				type = 2
			)

			fragment.iWatchAdapter.e(fragment.iWatchAdapter.c.size, stub)
			fragment.viewModel.setFlags(Pair(fragment.viewModel.flags.first, false))
		}

		HomeFragment.showRateDialogIfNeeded(fragment)

		// pageRange is applied once and then cleared, so later updates do not scroll again.
		fragment.viewModel.pageRange?.let {
			fragment.selectPosition(
				it.first,
				scrollToTop = false,
				scrollExtra = a0_2.d(it.second)
			)
		}
		fragment.viewModel.pageRange = null
	}
}
