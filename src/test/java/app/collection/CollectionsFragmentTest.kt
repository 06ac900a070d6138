/*
 * Walks the whole collections flow in one test: the menu's searchMenu entry opens
 * CollectionsFragment, the first grid cell opens that collection's CollectionFragment, and its
 * description banner opens DescriptionFragment. Each step waits on the container through shown()
 * and checks the names, headers and texts the test backend serves.
 */
package app.collection

import android.widget.TextView
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.VerticalGridView
import app.collection2.DescriptionFragment
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.FilmsCollection
import innova.films.android.tv.ui.activity.MainActivity
import innova.films.android.tv.ui.fragment.navigation.NavigationOpenableFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Collections: the grid from the side menu, a collection's page, its description. */
@RunWith(RobolectricTestRunner::class)
class CollectionsFragmentTest {

    @get:Rule
    val backend = TestBackend()

    /**
     * The container's current fragment, looked up on every call because each click replaces it.
     */
    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.rows_container)

    @Test
    fun theGridOpensACollectionWithItsFilmsDescriptionAndTheOthers() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.supportFragmentManager.findFragmentById(R.id.navigation) as NavigationOpenableFragment
        menu.binding.searchMenu.root.performClick()
        idleUntil { activity.shown() is CollectionsFragment }
        val grid = activity.shown()!!.requireView().findViewById<VerticalGridView>(R.id.collectionsGv)
        // Cells can exist before their names are bound, so the wait needs both two children and a
        // non-empty name in the first.
        idleUntil { grid.childCount == 2 && grid.getChildAt(0).findViewById<TextView>(R.id.nameTv).text.isNotEmpty() }
        assertEquals("Лучшее за год", grid.getChildAt(0).findViewById<TextView>(R.id.nameTv).text.toString())

        grid.getChildAt(0).performClick()
        idleUntil { activity.shown() is CollectionFragment }
        val page = activity.shown() as CollectionFragment
        val rows = page.viewModel.rows
        // The page has three rows with the films at index 1; the wait also covers the description
        // and other-collections adapters, which fill separately.
        idleUntil { rows.size() == 3 && page.viewModel.descriptionRowAdapter.size() == 1 && page.viewModel.collectionsRowAdapter.size() == 1 }
        val films = (rows[1] as ListRow)
        // The films row header carries the count in its plural form, "4 сериала" for the four
        // films below.
        assertEquals("4 сериала", films.headerItem.name)
        assertEquals(listOf("Звёздный путь домой", "Последний рейс", "Город огней", "Северный ветер"),
            (0 until films.adapter.size()).map { (films.adapter[it] as FilmsAllV21Serializer).name })
        assertEquals("Для всей семьи", (page.viewModel.collectionsRowAdapter[0] as FilmsCollection).label)

        val banner = page.viewModel.descriptionRowAdapter
        // The banner has no laid-out view, so its presenter is taken from the adapter and bound to
        // a throwaway FrameLayout.
        val presenter = banner.presenter(banner[0])
        val holder = presenter.onCreateViewHolder(android.widget.FrameLayout(activity))
        presenter.onBindViewHolder(holder, banner[0])
        // Clicking the bound description text is what opens DescriptionFragment.
        holder.view.findViewById<TextView>(R.id.descriptionTv).performClick()
        idleUntil { activity.shown() is DescriptionFragment }
        assertEquals("Фильмы и сериалы, которые зрители смотрели чаще всего.",
            activity.shown()!!.requireView().findViewById<TextView>(R.id.tvDescription).text.toString())
    }
}

/**
 * Shorthand for the presenter that an adapter's selector picks for an item, used to bind items by
 * hand.
 */
private fun androidx.leanback.widget.ObjectAdapter.presenter(item: Any) = presenterSelector.getPresenter(item)
