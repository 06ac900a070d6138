/*
 * Covers HomeFragment on MainActivity: the rows built from the backend's data, a film card and the
 * banner opening SerialActivity with their slugs, the empty-data path to EmptyGeneralPageFragment,
 * and a card click after the server has stopped. loaded waits only until genresRow is in the
 * adapter. rows flattens every ListRow into its header and item names, so whole rows compare as
 * plain lists. Clicks go through real row view holders, so a test selects the row and idles the
 * looper before reading that row's grid children.
 */
package app.home

import android.os.Looper
import android.view.View
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.FilmsBannerSlider
import innova.films.android.tv.network.backmodels.base.FilmsCollection
import innova.films.android.tv.network.backmodels.base.GenreView
import innova.films.android.tv.ui.activity.MainActivity
import innova.films.android.tv.ui.activity.SerialActivity
import innova.films.android.tv.utils.amplitude.properties.OpenSerialProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home rows: filled from the backend, emptied, and a card or the banner opening the film. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class HomeFragmentTest {

    @get:Rule
    val backend = TestBackend()

    private fun home(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.rows_container) as HomeFragment

    private fun loaded(): HomeFragment {
        val home = home(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // The genres row being present is the only condition here; other rows may still be
        // missing, so tests that need a given row wait for that row again.
        idleUntil { home.rowsAdapter.indexOf(home.genresRow) >= 0 }
        return home
    }

    /** Each row's header and the names of its items. */
    private fun rows(home: HomeFragment): List<Pair<String?, List<String>>> = (0 until home.rowsAdapter.size()).map { i ->
        val row = home.rowsAdapter.get(i) as ListRow
        // An item of any other type falls back to its class's simple name; this is how trailing
        // cards such as OpenNavigation and FilterByType appear in the expected lists. A row
        // without a header gives null.
        row.headerItem?.name to (0 until row.adapter.size()).map { when (val item = row.adapter.get(it)) {
            is FilmsAllV21Serializer -> item.name
            is FilmsBannerSlider -> item.name
            is FilmsCollection -> item.label
            is GenreView -> item.name
            else -> item.javaClass.simpleName
        } }
    }

    @Test
    fun theHomeShowsTheRowsOfTheServersData() {
        // This test signs in before loading and then expects seven rows: the headerless banner row
        // and six headed ones, one of them Я смотрю.
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        val home = loaded()
        idleUntil { home.rowsAdapter.size() == 7 }

        val rows = rows(home)
        // The banner row leads; the others come in as their requests answer.
        assertEquals(null to listOf("Северный ветер", "Последний рейс", "Город огней"), rows[0])
        // toMap drops the order of the headed rows, so only each row's contents are compared.
        assertEquals(mapOf(
            "Я смотрю" to listOf("Город огней", "Последний рейс", "OpenNavigation"),
            "Новинки сериалов" to listOf("Город огней", "Далёкие миры", "FilterByType"),
            "Новинки фильмов" to listOf("Северный ветер", "Последний рейс", "Звёздный путь домой", "Код молчания",
                "Тихая гавань", "Весёлые соседи", "FilterByType"),
            "Подборки" to listOf("Лучшее за год", "Для всей семьи", "OpenNavigation"),
            "Популярное" to listOf("Звёздный путь домой", "Город огней", "Последний рейс", "Далёкие миры", "Код молчания",
                "Северный ветер", "Весёлые соседи", "Тихая гавань", "FilterByType"),
            "Жанры" to listOf("Драма", "Комедия", "Фантастика", "Боевик", "Детектив", "FilterByType"),
        ), rows.drop(1).toMap())
    }

    @Test
    fun aFilmCardOpensItsPage() {
        val home = loaded()
        val row = home.rowsAdapter.indexOf(home.serialNoveltiesRow)
        // Selecting the row and idling gives it a view holder with grid children to click.
        home.setSelectedPosition(row, false)
        shadowOf(Looper.getMainLooper()).idle()
        val holder = home.getRowViewHolder(row) as ListRowPresenter.ViewHolder
        holder.gridView.getChildAt(0).performClick()

        val next = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(SerialActivity::class.java.name, next.component!!.className)
        // The card's slug reaches SerialActivity as the slug extra. Child 0 is the first novelty,
        // Город огней.
        assertEquals("gorod-ognej", next.getStringExtra("slug"))
    }

    @Test
    fun theBannerOpensItsFilmsPage() {
        val home = loaded()
        // The clicks below address the banner by index 0, so mainRow has to sit there first.
        idleUntil { home.rowsAdapter.indexOf(home.mainRow) == 0 }
        home.setSelectedPosition(0, false)
        shadowOf(Looper.getMainLooper()).idle()
        (home.getRowViewHolder(0) as ListRowPresenter.ViewHolder).gridView.getChildAt(0).performClick()

        val next = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(SerialActivity::class.java.name, next.component!!.className)
        assertEquals("severnyj-veter", next.getStringExtra("slug"))
        // The from extra marks the opening as coming from the main banner.
        assertEquals(OpenSerialProperties.OpenSerialFromProperty.MAIN_BANNER, next.getSerializableExtra("from"))
    }

    @Test
    fun emptyListsLeaveNoRowsAndOpenTheEmptyPage() {
        val home = loaded()
        // Both LiveData sources are set to empty lists directly, without the backend, and the idle
        // lets their observers rebuild the rows.
        home.viewModel.general.value = HomeViewModel.GeneralData(listOf(), listOf(), listOf(), listOf(), listOf(), listOf())
        home.viewModel.combinedSource.value = listOf()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, home.rowsAdapter.size())
        // The empty page is looked up among all of the activity's fragments rather than in a given
        // container.
        assertTrue(home.requireActivity().supportFragmentManager.fragments.any { it is EmptyGeneralPageFragment })
    }

    @Test
    fun aFailedAccessCheckEndsTheCardsLoading() {
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        val home = loaded()
        idleUntil { home.rowsAdapter.indexOf(home.iWatch) >= 0 }
        val row = home.rowsAdapter.indexOf(home.iWatch)
        home.setSelectedPosition(row, false)
        shadowOf(Looper.getMainLooper()).idle()
        val card = (home.getRowViewHolder(row) as ListRowPresenter.ViewHolder).gridView.getChildAt(0)
        // includeProgress is the card's loading spinner; its visibility is read before and after
        // the click.
        val spinner = card.findViewById<View>(R.id.includeProgress)
        // The server stops only after the card is laid out, so the request the click makes cannot
        // succeed.
        backend.server.stop()

        card.performClick()
        // The spinner is visible right after the click, before any answer.
        assertEquals(View.VISIBLE, spinner.visibility)

        // The spinner must leave the visible state, and after that no activity may have been
        // started.
        idleUntil { spinner.visibility != View.VISIBLE }
        assertNull(shadowOf(home.requireActivity()).nextStartedActivity)
    }
}
