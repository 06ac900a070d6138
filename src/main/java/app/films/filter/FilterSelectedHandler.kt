package app.films.filter

import innova.films.android.tv.network.backmodels.base.MobileFilter

/**
 * Once the filter options have arrived, builds the first filter from the screen's "genre"
 * argument and loads its films. A view made again later keeps the filter the user chose.
 */
class FilterSelectedHandler(val fragment: FilterFragment) : (MobileFilter) -> Unit {
    override fun invoke(filters: MobileFilter) {
        val viewModel = fragment.viewModel
        if (viewModel.initialized) return
        viewModel.currentFilter = viewModel.buildFilter(viewModel.searchQuery)
        viewModel.initialized = true
        fragment.filterPanel.selectedKind = viewModel.currentFilter.category ?: ContentKind.ALL.key
        fragment.refreshRows()
        viewModel.loadNextPage()
        fragment.updateButtons()
    }
}
