/*
 * Opens the watch screen from the side menu of a Robolectric MainActivity and checks its two
 * leanback adapters against the test backend's data for the signed-in account. openFromMenu clicks
 * the menu's iwatch entry and waits until rows_container holds a WatchFragment. The tests cover
 * the filled rows of one account, the empty-state card after a plain sign-in, and a film card that
 * starts PlayerActivity at a saved position.
 */
package app.browse

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.films.filter.AllSerialsFragment
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.ui.activity.MainActivity
import innova.films.android.tv.ui.activity.PlayerActivity
import org.robolectric.Shadows.shadowOf
import innova.films.android.tv.ui.fragment.navigation.NavigationOpenableFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** "I'm watching" and favourites: the rows of the watch screen that the side menu opens. */
@RunWith(RobolectricTestRunner::class)
class WatchFragmentTest {

    @get:Rule
    val backend = TestBackend()

    private fun openFromMenu(): Pair<MainActivity, WatchFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.supportFragmentManager.findFragmentById(R.id.navigation) as NavigationOpenableFragment
        menu.binding.iwatchMenu.root.performClick()
        var shown: Fragment? = null
        // also stores the fragment on every poll, so shown holds the very fragment that passed the
        // check.
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.rows_container).also { shown = it } is WatchFragment }
        return activity to shown as WatchFragment
    }

    /**
     * Every item is cast to FilmsAllV21Serializer, so this helper only suits filled lists; a
     * WatchEmptyState item would throw.
     */
    private fun names(adapter: androidx.leanback.widget.ArrayObjectAdapter) =
        (0 until adapter.size()).map { (adapter[it] as FilmsAllV21Serializer).name }

    @Test
    fun theMenuShowsWhatTheUserWatchesAndFavours() {
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        val (_, watch) = openFromMenu()
        idleUntil { watch.viewModel.filmsAdapter.size() > 0 && watch.viewModel.favoritesAdapter.size() > 0 }
        // The lists are compared in adapter order, so a change of order fails the test as surely
        // as a missing film.
        assertEquals(listOf("Город огней", "Последний рейс"), names(watch.viewModel.filmsAdapter))
        assertEquals(listOf("Звёздный путь домой", "Город огней"), names(watch.viewModel.favoritesAdapter))
    }

    @Test
    fun anEmptyListShowsACardThatOpensTheGeneralPage() {
        // The default sign-in gives an account whose watched list this test expects to be empty.
        backend.signIn()
        val (activity, watch) = openFromMenu()
        idleUntil { watch.viewModel.filmsAdapter.size() > 0 }
        // With nothing watched, the first item of filmsAdapter is a WatchEmptyState card rather
        // than a film.
        val empty = watch.viewModel.filmsAdapter[0] as WatchEmptyState
        assertEquals(activity.getString(R.string.iwatch_empty_title), empty.title)

        // The card is built and bound by hand through the adapter's presenter selector, since no
        // row is laid out for it; binding wires its btnWatch.
        val card = watch.viewModel.filmsAdapter.presenterSelector.getPresenter(empty)
        val holder = card.onCreateViewHolder(FrameLayout(activity))
        card.onBindViewHolder(holder, empty)
        holder.view.findViewById<View>(R.id.btnWatch).performClick()
        // The card's button replaces the container's fragment with AllSerialsFragment.
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.rows_container) is AllSerialsFragment }
    }

    @Test
    fun aCardOfTheListStartsThePlayerWhereTheUserStopped() {
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        val (activity, watch) = openFromMenu()
        idleUntil { watch.viewModel.filmsAdapter.size() > 0 }
        val film = watch.viewModel.filmsAdapter[0] as FilmsAllV21Serializer
        // The film card is bound by hand with the view model's filmPresenter, and a click on its
        // root starts the player.
        val holder = watch.viewModel.filmPresenter.onCreateViewHolder(FrameLayout(activity))
        watch.viewModel.filmPresenter.onBindViewHolder(holder, film)
        holder.view.performClick()

        var started: Intent? = null
        // The player is started for a result, so the intent is read from
        // nextStartedActivityForResult and captured by also while polling.
        idleUntil { shadowOf(activity).nextStartedActivityForResult?.intent.also { started = it } != null }
        assertEquals(PlayerActivity::class.java.name, started!!.component!!.className)
        assertEquals("gorod-ognej", started!!.getStringExtra("slug"))
        // The saved position reaches the player through PlayerActivity.launchParams, not through
        // the intent's extras.
        assertEquals(600_000, PlayerActivity.launchParams!!.currentPosition)
    }
}
