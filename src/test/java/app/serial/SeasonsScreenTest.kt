package app.serial

import android.view.View
import androidx.leanback.widget.ListRowPresenter
import app.model.SharedPlayerData
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.network.socket.StreamsLimitFragment
import innova.films.android.tv.ui.activity.PlayerActivity
import innova.films.android.tv.ui.activity.MainActivity
import androidx.core.os.bundleOf
import navigation.FragmentNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The seasons screen opened from the serial's card, and the stream limit checked before playing. */
@RunWith(RobolectricTestRunner::class)
class SeasonsScreenTest {

    @get:Rule
    val backend = TestBackend()

    private lateinit var activity: MainActivity
    private lateinit var seasons: SerialFragment

    /**
     * Opens the seasons screen as the serial card's "seasons" button does (FragmentNav.addFragment with
     * the card's slug, name, preroll link and original name) and picks that episode.
     */
    private fun pickEpisode(season: Int, episode: Int) {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        seasons = SerialFragment().apply {
            arguments = bundleOf("slug" to "gorod-ognej", "name" to "Город огней", "preroll_link" to null,
                "original_name_year" to "City of Lights, 2018")
        }
        FragmentNav.addFragment(activity, seasons)
        var card: View? = null
        idleUntil {
            val row = seasons.getRowViewHolder(season - 1) as? ListRowPresenter.ViewHolder
            // The placeholder rows stand until the serial's seasons arrive.
            if (row?.row?.headerItem?.name != "Сезон $season") return@idleUntil false
            card = row?.gridView?.findViewHolderForAdapterPosition(episode - 1)?.itemView
            card != null
        }
        // The streams and the advertising companies are loaded, then the socket asks the server for a stream.
        card!!.performClick()
    }

    @Test
    fun anEpisodeChosenInTheSeasonsScreenStartsThePlayerWithIt() {
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv") // a subscription for one stream at a time
        pickEpisode(2, 1)

        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PlayerActivity::class.java.name, started.intent.component!!.className)
        val params: SharedPlayerData = PlayerActivity.launchParams!!
        assertEquals(7, params.filmId)
        assertEquals(2, params.season)
        assertEquals(1, params.series)
        assertEquals("https://tv.example/promo", params.advertising!!.link)
        val chosen = params.data!!.single { it.season == 2 }.series.first()
        assertTrue(chosen.getHlsMasterStream()!!.src!!.endsWith("/media/gorod-ognej/2-1/master.m3u8"))
    }

    @Test
    fun aPlayerOverTheStreamLimitGetsTheLimitScreenInstead() {
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        backend.openOtherPlayer()
        pickEpisode(1, 1)

        idleUntil { activity.supportFragmentManager.fragments.any { it is StreamsLimitFragment } }
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())

        // "Закрыть" shows the seasons screen again.
        activity.findViewById<View>(R.id.btnClose).performClick()
        idleUntil { activity.supportFragmentManager.fragments.none { it is StreamsLimitFragment } }
        assertTrue(seasons.requireView().isShown)
    }
}
