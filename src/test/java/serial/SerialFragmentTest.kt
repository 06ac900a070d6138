/*
 * Tests the film and serial card opened by openCard. It checks the shown texts and which rows
 * rowsAdapter holds for a serial and for a film. It also checks that the play button starts a
 * working player and that the favourite button changes the server's list, or asks a guest to log
 * in. Finally it checks how the card answers the player's result codes.
 */
package serial

import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.playUntil
import innova.films.android.tv.network.Api
import android.content.Intent
import innova.films.android.tv.ui.activity.LimitationActivity
import innova.films.android.tv.ui.activity.LoginActivity
import innova.films.android.tv.ui.activity.PlayerActivity
import innova.films.android.tv.ui.activity.TariffsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.google.android.exoplayer2.Player
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The film and serial card and its favourite button. */
@RunWith(RobolectricTestRunner::class)
class SerialFragmentTest {

    @get:Rule
    val backend = TestBackend()

    @Test
    fun theCardShowsASerialWithItsSeasonsPeopleAndReviews() {
        val activity = openCard("gorod-ognej")
        val fragment = activity.fragment
        // The wait is on the reviews row, so the other rows are read only after two reviews have
        // arrived.
        idleUntil { fragment.reviewsAdapter.size() == 2 }

        assertTrue(texts(activity.window.decorView).contains("Город огней"))
        assertEquals(2, fragment.seasonsAdapter.size())
        assertEquals(3, fragment.seriesAdapter.size())
        assertEquals(listOf("Мария Лебедева", "Джон Картер"),
            (0 until fragment.actorsAdapter.size()).map { (fragment.actorsAdapter.get(it) as innova.films.android.tv.network.backmodels.base.People).name })
        // indexOf gives -1 for a row that is not in the adapter. The serial has its seasons row;
        // the film test below expects -1 for both season rows.
        assertTrue(fragment.rowsAdapter.indexOf(fragment.seasonsRow) >= 0)
    }

    @Test
    fun aFilmsCardHasNoSeasonRowsAndPlaysTheFilm() {
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        val activity = openCard("severnyj-veter")
        val fragment = activity.fragment

        assertTrue(texts(activity.window.decorView).contains("Северный ветер"))
        assertTrue(texts(activity.window.decorView).any { it.contains("1 ч  45 мин") })
        assertEquals(-1, fragment.rowsAdapter.indexOf(fragment.seasonsRow))
        assertEquals(-1, fragment.rowsAdapter.indexOf(fragment.seriesRow))

        // The subscriber plays the film once the stream socket lets it open.
        activity.findViewById<android.view.View>(R.id.btnViewing).performClick()
        // The wait covers the stream socket opening before the card starts the player.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        val player = Robolectric.buildActivity(PlayerActivity::class.java, started).setup().get().fragment.player!!
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/media/severnyj-veter/master.m3u8"))
        // Ends on either an error or readiness, so a broken stream fails the check below instead
        // of waiting forever.
        playUntil { player.playerError != null || player.playbackState == Player.STATE_READY }
        assertNull(player.playerError)
        assertTrue(player.isPlaying)
    }

    @Test
    fun theFavouriteTogglesAndTheListFollows() {
        backend.signIn()
        val activity = openCard("severnyj-veter")
        val detail = activity.fragment.viewModel.filmDetail
        val button = activity.findViewById<android.view.View>(R.id.btnAddToFavorite)

        // Each click flips filmDetail.favorite. The favourites helper then reads the server's list
        // directly through the API to confirm the change.
        button.performClick()
        idleUntil { detail.value?.favorite == true }
        assertEquals(listOf("severnyj-veter"), favourites(activity.fragment.viewModel.api))

        button.performClick()
        idleUntil { detail.value?.favorite == false }
        assertEquals(emptyList<String?>(), favourites(activity.fragment.viewModel.api))
    }

    @Test
    fun theSeasonsButtonOpensTheSeasonsScreenOfTheSerial() {
        backend.signIn()
        val activity = openCard("gorod-ognej")
        activity.findViewById<android.view.View>(R.id.btnSeasonsAndSeries).performClick()
        // The seasons screen is app.serial.SerialFragment; it receives the card's slug in its
        // arguments under "slug".
        idleUntil { activity.supportFragmentManager.fragments.any { it is app.serial.SerialFragment } }
        val seasons = activity.supportFragmentManager.fragments.first { it is app.serial.SerialFragment }
        assertEquals("gorod-ognej", seasons.requireArguments().getString("slug"))
    }

    @Test
    fun withoutASessionTheFavouriteAsksToLogIn() {
        // There is no sign-in here, so the favourite click starts LoginActivity. favorite is only
        // required to be not true, which allows false or null.
        val activity = openCard("severnyj-veter")
        activity.findViewById<android.view.View>(R.id.btnAddToFavorite).performClick()

        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(activity.fragment.viewModel.filmDetail.value!!.favorite == true)
    }

    @Test
    fun thePlayersAnswersOpenTheLimitationAndTariffScreens() {
        val activity = openCard("gorod-ognej")
        val player = Intent(activity, PlayerActivity::class.java)
        // Starts the player for a result with the fragment's requestCode, so the results below
        // reach the card. The next line consumes that started intent, so each later
        // nextStartedActivity gives what a result opened.
        activity.startActivityForResult(player, activity.fragment.requestCode)
        shadowOf(activity).nextStartedActivity

        // -201 opens LimitationActivity. Its "country" extra is read with a default of true, so
        // false means the card set it explicitly.
        shadowOf(activity).receiveResult(player, -201, null)
        val limitation = shadowOf(activity).nextStartedActivity
        assertEquals(LimitationActivity::class.java.name, limitation.component!!.className)
        assertFalse(limitation.getBooleanExtra("country", true))

        shadowOf(activity).receiveResult(player, -301, null)
        assertEquals(TariffsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * Reads page 1, 20 items at a time, and maps each result to its slug; a single favourite
     * always fits on that page.
     */
    private fun favourites(api: Api): List<String?> =
        api.mobileUserFavorites(1, 20).blockingGet().results.map { it.slug }
}
