/*
 * Rebuilds the home screen rows from freshly loaded content. The four placeholder rows are dropped
 * first. Each section (banners, serial and film novelties, collections, popular, genres) then
 * either has its adapter cleared, refilled and its row added, or has its row removed when its list
 * is null or empty. The continue-watching row is inserted only if it is absent and has items.
 * Finally the view model records whether any rows remain, the fragment may open its dialog, and an
 * update check starts.
 */
package app.home

import app.home.HomeViewModel.GeneralData as HomeContent

class PopulateHomeRows(private val fragment: HomeFragment) : (HomeContent?) -> Unit {
    override fun invoke(content: HomeContent?) {
        //Remove placeholder rows
        fragment.removeRow(fragment.placeholder1)
        fragment.removeRow(fragment.placeholder2)
        fragment.removeRow(fragment.placeholder3)
        fragment.removeRow(fragment.placeholder4)
        val genresForFilter = content?.genres
        //Main banner
        content?.banners.let {
            if (!it.isNullOrEmpty()) {
                fragment.placeholderAdapter.run {
                    clear()
                    addAll(0, it)
                    // Notification covers the adapter's whole new size after the clear and refill.
                    notifyItemRangeChanged(0, fragment.placeholderAdapter.size())
                }
                // Banners go to index 0 so they sit above every other row.
                fragment.addRow(0, fragment.mainRow)
            } else fragment.removeRow(fragment.mainRow)
        }
        //Continue watch
        fragment.iWatch.run {

            // The row is added only once: at index 1, just below the banner, or at 0 when no rows
            // exist yet.
            if (fragment.rowsAdapter.indexOf(this) == -1) {
                if (fragment.iWatchAdapter.size() > 0) {
                    if (fragment.rowsAdapter.size() == 0) fragment.rowsAdapter.add(this)
                    else if (fragment.rowsAdapter.size() > 0) fragment.rowsAdapter.add(1, this)
                }
            }
        }
        // Novelty SERIAL
        content?.noveltySerials.let {
            if (!it.isNullOrEmpty()) {
                fragment.serialNoveltiesAdapter.run {
                    clear()
                    addAll(0, it)
                    // Each novelty row ends with an extra FilterByType item after the fetched
                    // entries.
                    add(FilterByType(0, "Сериалы", true))
                    notifyItemRangeChanged(0, fragment.serialNoveltiesAdapter.size())

                }
                fragment.addRow(row = fragment.serialNoveltiesRow)
            } else {
                fragment.removeRow(fragment.serialNoveltiesRow)
            }
        }
        //Novelty SERIAL////
        //Novelty FILM
        content?.noveltyFilms.let {
            if (!it.isNullOrEmpty()) {
                fragment.filmNoveltiesAdapter.run {
                    clear()
                    addAll(0, it)
                    add(FilterByType(0, "Фильмы", true))
                    notifyItemRangeChanged(0, fragment.filmNoveltiesAdapter.size())

                }
                fragment.addRow(row = fragment.filmNoveltiesRow)

            } else {
                fragment.removeRow(fragment.filmNoveltiesRow)
            }
        }
        //Novelty FILM////

        //Collection
        content?.collections.let {
            if (!it.isNullOrEmpty()) {
                fragment.collectionsAdapter.run {
                    clear()
                    // At most ten collections are shown. For example, 14 collections yield the
                    // first 10 plus the OpenNavigation item, 11 items in all.
                    val collectionsToShow = it?.let { collections ->
                        if (collections.size > 10) collections.take(10)
                        else collections
                    }
                    addAll(0, collectionsToShow)
                    add(OpenNavigation(1))
                    notifyItemRangeChanged(0, fragment.collectionsAdapter.size())
                }
                fragment.addRow(row = fragment.collectionsRow)
            } else {
                fragment.removeRow(fragment.collectionsRow)
            }
        }
        //Collection////
        // POPULAR
        content?.popular.let {
            if (!it.isNullOrEmpty()) {
                fragment.popularAdapter.run {
                    clear()
                    addAll(0, it)
                    // Popular and genres rows both end with the same FilterByType(1, "popularity",
                    // false) item.
                    add(FilterByType(1, "popularity", false))
                    notifyItemRangeChanged(0, fragment.popularAdapter.size())
                }
                fragment.addRow(row = fragment.popularRow)

            } else {
                fragment.removeRow(fragment.popularRow)
            }
        }
        //POPULAR///
        //Genres
        genresForFilter.let {
            if (!it.isNullOrEmpty()) {
                fragment.genresAdapter.run {
                    clear()
                    // Genres are added as copy() results rather than as the content's own objects.
                    addAll(0, it.map { it.copy() })
                    add(FilterByType(1, "popularity", false))
                    notifyItemRangeChanged(0, fragment.genresAdapter.size())
                }
                fragment.addRow(row = fragment.genresRow)
            } else {
                fragment.removeRow(fragment.genresRow)
            }
        }
        // first is true only when no rows at all ended up in the adapter; second keeps its
        // previous value.
        fragment.viewModel.flags = fragment.viewModel.flags.copy(
            first = fragment.rowsAdapter.size() == 0,
            second = fragment.viewModel.flags.second
        )
        // This runs after the rows and flags are settled, and then the update check starts.
        fragment.openDialogIfReady()
        fragment.checkUpdateHelper.loadApks(UpdateCheckCallback(fragment))
    }
}
