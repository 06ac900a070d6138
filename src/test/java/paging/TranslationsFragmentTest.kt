/*
 * Tests the sport broadcasts screen reached from MainActivity's sport menu item, and
 * BroadcastPlayerActivity. sport() opens the screen and waits for the first page of broadcasts,
 * and click() presses the first card in the grid. Depending on the signed-in account, the click
 * starts the player with the stream URL, the limitation screen, or the login. The fixed 1280x720
 * dp screen gives the grid room to lay out its cards.
 */
package paging

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.leanback.widget.VerticalGridView
import com.google.android.exoplayer2.ui.PlayerView
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.network.backmodels.base.SportBroadcast
import innova.films.android.tv.ui.activity.BroadcastPlayerActivity
import innova.films.android.tv.ui.activity.LimitationActivity
import innova.films.android.tv.ui.activity.LoginActivity
import innova.films.android.tv.ui.activity.MainActivity
import innova.films.android.tv.ui.fragment.navigation.NavigationOpenableFragment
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

/** Sport broadcasts: the list from the backend and a broadcast playing in its player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class TranslationsFragmentTest {

    @get:Rule
    val backend = TestBackend()

    /**
     * Every test starts from the main screen so the fragment is created through the same menu path
     * as in the app.
     */
    private fun sport(): TranslationsFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (activity.supportFragmentManager.findFragmentById(R.id.navigation) as NavigationOpenableFragment).binding.sportMenu.root.performClick()
        // Idling commits the fragment change the menu click queued; before that rows_container
        // still holds the home screen.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.rows_container) as TranslationsFragment
        // The adapter fills from the backend after the fragment starts, so the helper waits for at
        // least one broadcast.
        idleUntil { fragment.viewModel.broadcastAdapter.size() > 0 }
        return fragment
    }


    private fun click(fragment: TranslationsFragment) {
        // Idling lets the grid lay out its children; getChildAt(0) would be null before that.
        shadowOf(Looper.getMainLooper()).idle()
        fragment.requireView().findViewById<VerticalGridView>(R.id.translationsGv).getChildAt(0).performClick()
    }

    @Test
    fun aBroadcastOpensItsPlayerWithItsUrl() {
        // This account has a subscription, so the click passes the access check and opens the
        // player.
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        val fragment = sport()
        click(fragment)
        val activity = fragment.requireActivity()
        // The player starts only after the access check answers, so the test waits for an intent
        // instead of reading it at once.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BroadcastPlayerActivity::class.java.name, next.component!!.className)
        // The stream is served from the server's root outside the /api/ path, so the expected URL
        // takes the base up to /api/ and appends the media path of broadcast 1.
        val url = backend.server.baseUrl().substringBefore("/api/") + "/media/sport/1.m3u8"
        assertEquals(url, next.getStringExtra("broadcast_url"))
    }

    @Test
    fun thePlayerPlaysTheBroadcastUrl() {
        val url = backend.server.baseUrl().substringBefore("/api/") + "/media/sport/2.m3u8"
        val intent = Intent(RuntimeEnvironment.getApplication(), BroadcastPlayerActivity::class.java).putExtra("broadcast_url", url)
        // The player is built straight from an intent carrying only broadcast_url, the one extra
        // it needs.
        val player = Robolectric.buildActivity(BroadcastPlayerActivity::class.java, intent).setup().get()

        val exoPlayer = player.findViewById<PlayerView>(R.id.playerView).player!!
        // The URL must reach the player's current media item unchanged, and playback is set to
        // start as soon as the player is ready.
        assertEquals(url, exoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(exoPlayer.playWhenReady)
    }

    @Test
    fun withoutASubscriptionTheBroadcastIsRefused() {
        backend.signIn()
        val fragment = sport()
        click(fragment)
        // The limitation screen is started through the application, so it is read from the
        // application's shadow, while the activity itself starts nothing.
        val app = shadowOf(fragment.requireActivity().application)
        idleUntil { app.peekNextStartedActivity() != null }
        assertEquals(LimitationActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertNull(shadowOf(fragment.requireActivity()).nextStartedActivity)
    }

    @Test
    fun withoutASessionTheLoginOpens() {
        val fragment = sport()
        click(fragment)
        // Without a session the click opens the login at once from the activity, with no backend
        // call to wait for.
        assertEquals(LoginActivity::class.java.name, shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun theOnlyPageEndsThePaging() {
        val fragment = sport()
        // The server returns two broadcasts on one page; afterwards loading stays true and page
        // stays at 1, which this test takes as the end of paging.
        assertEquals(2, fragment.viewModel.broadcastAdapter.size())
        assertEquals(true, fragment.viewModel.loading)
        assertEquals(1, fragment.viewModel.page)
    }
}
