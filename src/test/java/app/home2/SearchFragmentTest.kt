/*
 * Opens SearchFragment from the side menu's search icon in MainActivity, submits queries with
 * setSearchQuery and reads the found films from the view model's resultAdapter. found treats an
 * empty adapter as no results; otherwise it reads film names from the first ListRow, so results
 * are expected in a single row. The second test checks that a query with no matches clears an
 * earlier result.
 */
package app.home2

import androidx.leanback.widget.ListRow
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.ui.activity.MainActivity
import innova.films.android.tv.ui.fragment.navigation.NavigationOpenableFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Search: the side menu's search icon, a query through films/ and the found films. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    @get:Rule
    val backend = TestBackend()

    private fun openFromMenu(): SearchFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.supportFragmentManager.findFragmentById(R.id.navigation) as NavigationOpenableFragment
        menu.binding.searchIconMenu.root.performClick()
        // The fragment swap into rows_container is awaited before the cast below.
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.rows_container) is SearchFragment }
        return activity.supportFragmentManager.findFragmentById(R.id.rows_container) as SearchFragment
    }

    private fun found(search: SearchFragment): List<String> {
        val adapter = search.viewModel.resultAdapter
        // An adapter with no rows at all is how the cleared state looks, so it reads as an empty
        // list here.
        if (adapter.size() == 0) return emptyList()
        val films = (adapter[0] as ListRow).adapter
        return (0 until films.size()).map { (films[it] as FilmsAllV21Serializer).name }
    }

    @Test
    fun aSubmittedQueryShowsTheFilmsWhoseNamesHoldIt() {
        val search = openFromMenu()
        // The true argument submits the query. The lowercase "город" matches Город огней, so the
        // match is not case-sensitive.
        search.setSearchQuery("город", true)
        idleUntil { found(search).isNotEmpty() }
        assertEquals(listOf("Город огней"), found(search))
    }

    @Test
    fun aQueryThatFindsNothingClearsTheResults() {
        val search = openFromMenu()
        // A Latin query finds Далёкие миры, so a match is not limited to the shown Cyrillic name.
        search.setSearchQuery("world", true)
        idleUntil { found(search).isNotEmpty() }
        assertEquals(listOf("Далёкие миры"), found(search))

        search.setSearchQuery("ничего такого", true)
        idleUntil { found(search).isEmpty() }
    }
}
