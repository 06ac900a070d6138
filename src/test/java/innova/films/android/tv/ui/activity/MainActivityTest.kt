/*
 * Drives MainActivity under Robolectric against the server of the TestBackend rule. Each test
 * builds the activity through start(), reaches the side menu's view binding through menu() and the
 * current screen through content(). It then acts by clicking menu items, by sending BACK through
 * back() or by feeding activity results. Work the activity posts to the main looper runs only when
 * a test idles it, so clicks that replace fragments are followed by an idle before the assertions.
 * Tests that need a session call signIn on the rule before start().
 */
package innova.films.android.tv.ui.activity

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.films.filter.AllSerialsFragment
import app.films.filter.FilterFragment
import app.home.FilterByType
import app.home.HomeFragment
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.ui.fragment.navigation.NavigationOpenableFragment
import innova.films.android.tv.utils.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import paging.TranslationsFragment

/** The main screen: the side menu, BACK and exit, the profile strip and the results of other screens. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val backend = TestBackend()


    /**
     * setup() takes the activity through create, start and resume, so the menu and the first
     * content fragment already exist when this returns.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The cast fails with ClassCastException if the navigation container ever holds another
     * fragment type.
     */
    private fun menu(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navigation) as NavigationOpenableFragment).binding

    /**
     * Returns whatever fragment currently sits in rows_container, or null if none does; the tests
     * check its type to tell which screen is shown.
     */
    private fun content(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.rows_container)

    /**
     * A full BACK press is sent as a DOWN and then an UP, because the activity may act on either
     * one. Idling afterwards runs the fragment pops and toasts the press posts, so the caller can
     * assert right away.
     */
    private fun back(activity: MainActivity) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aMenuItemOpensItsScreenAndClosesTheMenu() {
        val activity = start()
        assertTrue(content(activity) is HomeFragment)

        // The sport item is the menu entry that leads to TranslationsFragment; the click only
        // queues the fragment change, hence the idle below.
        menu(activity).sportMenu.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(content(activity) is TranslationsFragment)
        // The menu hides as INVISIBLE rather than GONE, so asserting GONE here would fail.
        assertEquals(View.INVISIBLE, menu(activity).root.visibility)
    }

    @Test
    fun backClosesTheMenuAndASecondBackWithinTheWindowExits() {
        val activity = start()
        // The menu starts open on launch, so the first BACK has something to close.
        assertEquals(View.VISIBLE, menu(activity).root.visibility)

        back(activity)
        assertEquals(View.INVISIBLE, menu(activity).root.visibility)
        // Closing the menu shows no toast: the exit prompt only starts from the second press.
        assertNull(ShadowToast.getLatestToast())

        back(activity)
        assertEquals(activity.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast())
        // The toast press arms the exit but does not finish; only a further BACK inside the window
        // finishes.
        assertFalse(activity.isFinishing)

        back(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aBackAfterTheWindowAsksAgainAndBackFromAMenuScreenReturns() {
        val activity = start()
        menu(activity).sportMenu.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // From a screen opened by the menu, BACK returns to HomeFragment instead of counting
        // toward exit.
        back(activity)
        assertTrue(content(activity) is HomeFragment)

        back(activity)
        // Sleeping 2600 ms outlasts the exit window, so the BACK after it counts as a fresh first
        // press. That shows a second toast (count 2) and leaves the activity running.
        Thread.sleep(2600)
        back(activity)
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backFromAGenresCatalogueMakesHomeTheCurrentScreenAgain() {
        val activity = start()
        // The general item opens AllSerialsFragment; applyFilter below replaces it with
        // FilterFragment, giving a two-deep path away from home.
        menu(activity).generalMenu.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(content(activity) is AllSerialsFragment)
        // As the general page's genre card opens the catalogue.
        activity.applyFilter(FilterByType(0, "Комедия", false))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(content(activity) is FilterFragment)

        back(activity)

        assertTrue(content(activity) is HomeFragment)
        // Both the container and the activity's own currentFragment must agree on HomeFragment
        // after BACK, or later menu and BACK handling would act on a stale screen.
        assertTrue(activity.currentFragment is HomeFragment)
    }

    @Test
    fun theProfileStripShowsTheUsersNameAndBalance() {
        // This account has a balance and an active tariff on the test server, unlike the default
        // signIn() account.
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        val activity = start()
        // The profile strip fills in only after the backend answers, so the test waits for a
        // non-empty name instead of asserting at once.
        idleUntil { menu(activity).usernameText.text.isNotEmpty() }

        assertEquals("guest", menu(activity).usernameText.text.toString())
        // Both balance texts carry two padding spaces on each side, and the assertions compare
        // them exactly.
        assertEquals("  Ваш баланс 2  ", menu(activity).balanceText.text.toString())
        assertEquals("  2  ", activity.findViewById<TextView>(R.id.balanceClosed).text.toString())
        // hasActiveTariff stays null until the tariff answer arrives, so null means not yet known,
        // not false.
        idleUntil { activity.hasActiveTariff != null }
        assertEquals(true, activity.hasActiveTariff)
    }

    @Test
    fun withoutASessionTheWatchListAndTheProfileOpenTheLogin() {
        val activity = start()

        // Without a session the watch-list item starts LoginActivity straight from the click, with
        // no idle, and leaves the content on HomeFragment.
        menu(activity).iwatchMenu.root.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(content(activity) is HomeFragment)

        menu(activity).navigationLayout.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theResultCodesOfOtherScreens() {
        val activity = start()
        // openLoginScreen starts the login for a result, so receiveResult can deliver codes back
        // through onActivityResult.
        activity.openLoginScreen()
        val login = shadowOf(activity).nextStartedActivityForResult

        // Each negative code picks its own reaction: -200 shows the rent-expired toast, -201
        // starts LimitationActivity with country false, and -301 starts TariffsActivity.
        shadowOf(activity).receiveResult(login.intent, -200, null)
        assertEquals(activity.getString(R.string.rent_expired_message), ShadowToast.getTextOfLatestToast())

        shadowOf(activity).receiveResult(login.intent, -201, null)
        val limitation = shadowOf(activity).nextStartedActivity
        assertEquals(LimitationActivity::class.java.name, limitation.component!!.className)
        // The default of true passed here makes the assertion fail if the extra is missing, so it
        // checks that country is explicitly false.
        assertFalse(limitation.getBooleanExtra("country", true))

        shadowOf(activity).receiveResult(login.intent, -301, null)
        assertEquals(TariffsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theLegalAppHidesSportAndTheProfile() {
        // Settings.isLegalApp is set before start() because the menu reads it while it is built.
        Settings.isLegalApp = true
        val activity = start()

        assertEquals(View.GONE, menu(activity).sportMenu.root.visibility)
        assertEquals(View.GONE, menu(activity).navigationLayout.visibility)
        // With the sport item and the profile area hidden, D-pad left from the watch-list item is
        // pointed at the search icon.
        assertEquals(menu(activity).searchIconMenu.root.id, menu(activity).iwatchMenu.root.nextFocusLeftId)
    }
}
