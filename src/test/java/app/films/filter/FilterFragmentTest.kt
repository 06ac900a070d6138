/*
 * Drives the catalogue grid in FilterFragment through the filter and sort screens its panel
 * buttons start, and checks the film names the rows end up with. Most tests open the grid through
 * catalogue(), which calls MainActivity.applyFilter. pick connects the two activities by hand: it
 * reads the intent started for a result, builds that screen from it, clicks the variants, and
 * feeds the screen's result code and data back to the catalogue's activity. films skips row 0 and
 * keeps only FilmsAllV21Serializer items, so the panel and any placeholder card never count as
 * films.
 */
package app.films.filter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRow
import app.home.FilterByType
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.ui.activity.FilterActivity
import innova.films.android.tv.ui.activity.MainActivity
import innova.films.android.tv.ui.activity.SortActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The catalogue: the grid of films narrowed by the filter and sort screens' picks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class FilterFragmentTest {

    @get:Rule
    val backend = TestBackend()


    /** The catalogue as the general page's genres and the home rows open it, once its first page is shown. */
    private fun catalogue(): FilterFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling the main looper lets the fragment transaction run before rows_container is read
        // and cast below.
        activity.applyFilter(FilterByType(0, "Все", false))
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.rows_container) as FilterFragment
        idleUntil { films(fragment).isNotEmpty() }
        return fragment
    }

    /**
     * Row 0 is left out, and filterIsInstance drops every item that is not a film, such as the
     * Unit placeholder. An empty result therefore gives an empty list.
     */
    private fun films(fragment: FilterFragment): List<String> = (1 until fragment.rows.size()).flatMap { i ->
        val adapter = (fragment.rows.get(i) as ListRow).adapter
        (0 until adapter.size()).map { adapter.get(it) }
    }.filterIsInstance<FilmsAllV21Serializer>().map { it.name }

    /** Clicks the panel's [button], picks the variants named [picks] on the screen it opens and applies them. */
    private fun pick(fragment: FilterFragment, button: Int, vararg picks: String) {
        val activity = fragment.requireActivity()
        fragment.requireView().findViewById<View>(button).performClick()
        // The button starts its screen for a result. This intent is kept so receiveResult below
        // can answer the same request.
        val started = shadowOf(activity).nextStartedActivityForResult
        val screen: Activity
        // The component class name tells the two screens apart. FilterActivity takes any number of
        // picks and needs the apply button; any other screen is built as SortActivity, where one
        // tap on a variant is the whole choice.
        if (started.intent.component!!.className == FilterActivity::class.java.name) {
            screen = Robolectric.buildActivity(FilterActivity::class.java, started.intent).setup().get()
            variants(screen).filter { it.findViewById<TextView>(R.id.varialtTv).text in picks }.forEach { it.performClick() }
            screen.findViewById<View>(R.id.applyTv).performClick()
        } else {
            screen = Robolectric.buildActivity(SortActivity::class.java, started.intent).setup().get()
            // single() throws unless exactly one name is given, and first() throws if no variant
            // shows that text.
            variants(screen).first { it.findViewById<TextView>(R.id.varialtTv).text == picks.single() }.performClick()
        }
        // The screen's result code and result intent are replayed into the catalogue's activity
        // against the original intent, and this is how the catalogue learns of the pick.
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /**
     * Returns the laid-out child views of the variants grid. Each child holds a varialtTv with its
     * variant's label.
     */
    private fun variants(screen: Activity): List<View> {
        val grid = screen.findViewById<HorizontalGridView>(R.id.variantsGv)
        return (0 until grid.childCount).map { grid.getChildAt(it) }
    }

    @Test
    fun aGenreChosenInTheFilterScreenNarrowsTheGrid() {
        val fragment = catalogue()
        // The unfiltered first page holds eight films.
        assertEquals(8, films(fragment).size)

        pick(fragment, R.id.genresInclude, "Комедия")

        idleUntil { films(fragment) == listOf("Северный ветер", "Весёлые соседи") }
    }

    @Test
    fun resetShowsEveryFilmAgain() {
        val fragment = catalogue()
        // The unfiltered list is captured before filtering, so the reset is checked against the
        // exact original order as well as the names.
        val all = films(fragment)
        pick(fragment, R.id.countriesInclude, "Франция")
        idleUntil { films(fragment) == listOf("Тихая гавань") }

        fragment.requireView().findViewById<View>(R.id.resetTv).performClick()

        idleUntil { films(fragment) == all }
    }

    @Test
    fun noveltyOrderingWithItsDays() {
        val fragment = catalogue()
        pick(fragment, R.id.sortTv, "По новизне")
        // The novelty sort keeps all eight films and changes only their order, so the first name
        // is what shows the sort took effect.
        idleUntil { films(fragment).size == 8 && films(fragment)[0] == "Северный ветер" }

        pick(fragment, R.id.daysTv, "За неделю")

        idleUntil { films(fragment) == listOf("Северный ветер", "Город огней", "Последний рейс", "Далёкие миры") }
        // The week pick is stored on the view model as seven days.
        assertEquals(7, fragment.viewModel.noveltyDays)
    }

    @Test
    fun yearRangesAndSingleYears() {
        val fragment = catalogue()

        pick(fragment, R.id.yearsInclude, "2013 - 2018", "2021")

        // The range label "2013 - 2018" is stored as "2013,2018" and a single year as itself, in
        // the order the picks were made.
        assertEquals(listOf("2013,2018", "2021"), fragment.viewModel.currentFilter.yearRanges)
        idleUntil { films(fragment) == listOf("Город огней", "Северный ветер", "Тихая гавань") }
    }

    @Test
    fun anEmptyResultShowsTheNoFilmsCard() {
        val fragment = catalogue()
        pick(fragment, R.id.countriesInclude, "Франция")
        idleUntil { films(fragment) == listOf("Тихая гавань") }

        pick(fragment, R.id.genresInclude, "Комедия")

        // With no films left, the rows shrink to two: the panel and one row whose only item is
        // Unit. That Unit is drawn by the fragment's optionsPresenter, checked by identity with
        // ===.
        idleUntil { fragment.rows.size() == 2 && (fragment.rows.get(1) as ListRow).adapter.get(0) == Unit &&
            (fragment.rows.get(1) as ListRow).adapter.presenterSelector.getPresenter(Unit) === fragment.optionsPresenter }
    }

    @Test
    fun theGenresButtonBeforeTheFiltersArriveOpensNothing() {
        // The server is stopped before the activity is built, so the click below comes before any
        // filter data.
        backend.server.stop()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.applyFilter(FilterByType(0, "Все", false))
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.rows_container) as FilterFragment

        fragment.requireView().findViewById<View>(R.id.genresInclude).performClick()

        // A null next-started-for-result intent shows the genres click started no screen.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
