/*
 * Drives MainActivity from the side menu's general item to AllSerialsFragment, checks its three
 * rows and the five cards of its genre row, then binds the second genre card by hand and clicks it
 * to reach FilterFragment. Both screens pass through the activity's rows_container slot: the page
 * is there first and the filter replaces it after the click. The filter's arguments carry the
 * clicked genre and a popularity sort.
 */
package app.films.filter

import android.os.Looper
import android.widget.FrameLayout
import androidx.leanback.widget.ListRow
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.network.backmodels.base.GenreView
import innova.films.android.tv.ui.activity.MainActivity
import innova.films.android.tv.ui.fragment.navigation.NavigationOpenableFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The general page: collection rows and genre cards; a genre opens the catalogue filter. */
@RunWith(RobolectricTestRunner::class)
class AllSerialsFragmentTest {

    /**
     * A JUnit rule, so each test gets its own TestBackend instance.
     */
    @get:Rule
    val backend = TestBackend()

    @Test
    fun collectionRowsAndGenreCardsAGenreOpensTheFilter() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (activity.supportFragmentManager.findFragmentById(R.id.navigation) as NavigationOpenableFragment).binding.generalMenu.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(R.id.rows_container) as AllSerialsFragment
        // This is a lambda rather than a value, so each read takes the adapter the page holds at
        // that moment; the adapter may still be null before the rows arrive.
        val rows = { page.adapter }
        idleUntil { rows()?.size() == 3 }
        // Only the first three rows are read, matching the size waited on above, and each is cast
        // to ListRow for its header name.
        val titles = (0 until 3).map { (rows()!![it] as ListRow).headerItem.name }
        assertEquals(listOf("Лучшее за год", "Для всей семьи", "Жанр"), titles)

        val genres = (rows()!![2] as ListRow).adapter
        assertEquals(listOf("Драма", "Комедия", "Фантастика", "Боевик", "Детектив"),
            (0 until genres.size()).map { (genres[it] as GenreView).name })
        // The card comes from the adapter's own presenter selector and is bound inside a bare
        // FrameLayout, so the click runs the presenter's listener without any grid layout. Index 1
        // is Комедия in the list above.
        val card = genres.presenterSelector.getPresenter(genres[1])
        val holder = card.onCreateViewHolder(FrameLayout(activity))
        card.onBindViewHolder(holder, genres[1])
        holder.view.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.rows_container) is FilterFragment }
        val filter = activity.supportFragmentManager.findFragmentById(R.id.rows_container)!!
        // The genre and the sort reach the filter as fragment arguments under the keys genre and
        // sort.
        assertEquals("Комедия", filter.requireArguments().getString("genre"))
        assertEquals("popularity", filter.requireArguments().getString("sort"))
    }
}
