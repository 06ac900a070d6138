/*
 * Drives PlayerActivity against the TestBackend server. Some tests feed it hand-made launch data
 * through the static launchParams; others reach it from a card's play button and build the player
 * from the intent the card started. Tests wait on background work with idleUntil and on playback
 * with playUntil, then check the stream URI, overlays, focus and result codes. They also check
 * what the server recorded: the watching place, the ad seconds and the advertiser events.
 */
package player

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import innova.films.android.tv.R
import serial.openCard
import app.model.ContentType
import app.model.PlayerListItem
import app.model.PlayerSeason
import app.model.SharedPlayerData
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.playUntil
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.ui.activity.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import innova.films.android.tv.network.backmodels.base.Timeline
import innova.films.android.tv.utils.Settings

/** Playback: the player plays the chosen episode's stream and the server keeps the viewer's place; the end overlay and adverts. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    @get:Rule
    val backend = TestBackend()

    /**
     * Gives one HLS entry whose URL is the server's base URL cut before "/api/" plus
     * "/media/<video>/master.m3u8", so "gorod-ognej/2-1" ends in
     * "/media/gorod-ognej/2-1/master.m3u8". The same helper builds the launch data and the
     * expected URI, so the two always agree.
     */
    private fun stream(video: String) =
        listOf(StreamsList(backend.server.baseUrl().substringBefore("/api/") + "/media/$video/master.m3u8", "video/hls", "master"))

    /** What the seasons screen hands the player for "Город огней" season 2: both episodes, with streams for the chosen one. */
    private fun launchParams(series: Int) = SharedPlayerData(
        slug = "gorod-ognej", filmId = 7, filmName = "Город огней", season = 2, series = series, rating = 0,
        data = listOf(PlayerSeason(2, "Сезон 2", (1..2).map { e ->
            PlayerListItem("Серия $e", 2, e, 7200 + e, stream = if (e == series) stream("gorod-ognej/2-$e") else null)
        })),
        genres = listOf("Драма"), contentType = ContentType.CONTENT_TYPE_SERIAL
    )

    @Test
    fun thePlayerPlaysTheEpisodeStreamAndTheServerKeepsTheProgress() {
        // The same account number is used below to read the server's watching record for film 7.
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        // The player gets its episode list from the static launchParams, so it is assigned before
        // the activity is built; with series 1 only episode 1 carries streams.
        PlayerActivity.launchParams = launchParams(1)
        val controller = Robolectric.buildActivity(PlayerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)).setup()
        val fragment = controller.get().fragment

        val item = fragment.player!!.currentMediaItem!!
        assertEquals(stream("gorod-ognej/2-1")[0].src, item.localConfiguration!!.uri.toString())

        // Pausing the activity is the step expected to send the viewing place. The wait ends once
        // the record for film 7 starts with season 2; its three values are season, series and
        // time, in that order.
        controller.pause()
        idleUntil { backend.server.watching("9999999999", 7)?.get(0) == 2 }
        val (season, series, time) = backend.server.watching("9999999999", 7)!!.toList()
        assertEquals(listOf(2, 1), listOf(season, series))
        // The episode plays from its start: the place kept lies within its 45 minutes.
        assertTrue(time in 0 until 2700)
    }

    /**
     * Same start as the first test: signed in, season 2, episode 1 with its stream and episode 2
     * without one.
     */
    private fun startPlayer(): PlayerActivity {
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        PlayerActivity.launchParams = launchParams(1)
        return Robolectric.buildActivity(PlayerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)).setup().get()
    }

    @Test
    fun theNextEpisodeButtonLoadsThatEpisodesStreamAndPlaysIt() {
        val fragment = startPlayer().fragment

        // Episode 2 was handed over with a null stream, so the player must fetch its streams
        // before the URI can switch.
        fragment.nextButton.performClick()

        idleUntil { fragment.player?.currentMediaItem?.localConfiguration?.uri.toString() == stream("gorod-ognej/2-2")[0].src }
        assertEquals(2, fragment.viewModel.currentSeries!!.series)
    }

    @Test
    fun backWithoutASerialToReturnToGivesTheTimelineResult() {
        val activity = startPlayer()

        activity.onBackPressed()

        // The activity finishes with result code 204. The Timeline extra carries season 2, series
        // 1 and film 7, the values passed in by launchParams(1).
        assertEquals(204, shadowOf(activity).resultCode)
        val timeline = shadowOf(activity).resultIntent.getParcelableExtra<Timeline>("timeline_result")!!
        assertEquals(listOf(2, 1, 7), listOf(timeline.season, timeline.series, timeline.film))
    }

    @Test
    fun aPlayerTheServerTurnsAwayMarksTheStreamLimit() {
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        backend.openOtherPlayer() // the user's one stream is taken on another device

        startPlayer() // its socket connects once playback starts

        // Ends only once the player's socket has set the global Settings.isLimitStream flag.
        idleUntil { Settings.isLimitStream }
    }

    @Test
    fun anEpisodeTheViewerMayNotWatchClosesThePlayerWithTheLimitationResult() {
        backend.signIn() // the viewer has no subscription: the next episode's streams answer 403
        PlayerActivity.launchParams = launchParams(1)
        val activity = Robolectric.buildActivity(PlayerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)).setup().get()

        // Episode 2 has no stream in the launch data, so it is requested and refused. The activity
        // then finishes with -201, the code that SerialFragmentTest's card turns into
        // LimitationActivity.
        activity.fragment.nextButton.performClick()

        idleUntil { activity.isFinishing }
        assertEquals(-201, shadowOf(activity).resultCode)
    }

    /** Plays [slug] as its card's play button does and gives the player screen. */
    private fun playFromCard(slug: String): PlayerActivity {
        // Clicks the card's btnViewing, checks that the started intent targets PlayerActivity and
        // builds the player from that very intent. The launch data therefore comes from the card,
        // not from launchParams.
        val card = openCard(slug)
        card.findViewById<View>(R.id.btnViewing).performClick()
        idleUntil { shadowOf(card).peekNextStartedActivity() != null }
        assertEquals(PlayerActivity::class.java.name, shadowOf(card).peekNextStartedActivity().component!!.className)
        return Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(card).nextStartedActivity).setup().get()
    }

    @Test
    fun aResumedEpisodePlaysWithItsControlsAndItsCreditsOfferTheNextEpisode() {
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv") // the guest stopped «Город огней» S1E2 at 10:00
        val activity = playFromCard("gorod-ognej")
        val fragment = activity.fragment
        val player = fragment.player!!

        // 620_000 ms is 10:20, twenty seconds past the 10:00 resume point. A position beyond it
        // shows playback went on from the kept place rather than from the start.
        playUntil { player.currentPosition > 620_000 } // plays on from 10:00
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/media/gorod-ognej/1-2/master.m3u8"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(androidx.leanback.R.id.playback_controls_dock).visibility)
        // Before the credits the next-episode button is hidden.
        assertEquals(View.GONE, fragment.nextButton.visibility)

        // shortDuration is in seconds, so it is multiplied by 1000 for seekTo's milliseconds.
        player.seekTo(fragment.viewModel.currentSeries!!.shortDuration!! * 1000L) // the credits
        playUntil { fragment.nextButton.visibility == View.VISIBLE }
        assertTrue(fragment.nextButton.isFocused)
        assertEquals(View.VISIBLE, fragment.tvTitleOverlay.visibility)
    }

    @Test
    fun aFilmsCreditsOfferItsRatingAndTheStarsSendIt() {
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        val activity = playFromCard("severnyj-veter")
        val fragment = activity.fragment

        // A film has no next episode, so at the credits the continue button takes focus and the
        // rating button is shown instead.
        fragment.player!!.seekTo(fragment.viewModel.currentSeries!!.shortDuration!! * 1000L)
        playUntil { fragment.continueButton.isFocused }
        assertEquals(View.GONE, fragment.nextButton.visibility)
        assertEquals(View.VISIBLE, fragment.ratingButton.visibility)
        assertTrue(fragment.continueButton.bottom <= activity.findViewById<View>(R.id.cclRoot).height) // on screen

        fragment.ratingButton.performClick()
        assertTrue(fragment.ratingBar.isFocused)
        // Setting the bar to 8 and clicking it sends the vote. The bar hides once the answer has
        // set the button's text.
        fragment.ratingBar.rating = 8f
        fragment.ratingBar.performClick()
        idleUntil { fragment.ratingButton.text.contains("8") } // the backend's answer
        assertEquals(View.GONE, fragment.ratingBar.visibility)
    }

    @Test
    fun aFreeFilmPlaysItsAdvertWithTheAdOverlayThenTheFilm() {
        backend.signIn() // the viewer has no subscription: free films come with adverts
        val fragment = playFromCard("tihaya-gavan").fragment
        val player = fragment.player!!
        // The first media item is tagged as the pre-roll advert, so the film is queued after it.
        assertEquals("advertising_preroll", player.currentMediaItem!!.localConfiguration!!.tag)

        playUntil { fragment.skipText.isFocusable } // «Пропустить» after the company's skip_after
        assertEquals(View.VISIBLE, fragment.adTitleOverlay.visibility)
        assertEquals(View.VISIBLE, fragment.adQrLayout.visibility)
        idleUntil { (fragment.qrImage.drawable as? BitmapDrawable)?.bitmap != null } // the QR of the company's redirect_url
        assertTrue(fragment.qrImage.isShown) // no longer hidden with its placeholder
        // The first second of the advert is reported: to the API, and as a "views" event to the advertising service.
        idleUntil { backend.server.adSecondsViewed("9161234567", 1) == 1 && backend.server.advertiserEvents().isNotEmpty() }
        // Exactly one advertiser event is expected, a "views" event with these four fields.
        assertEquals(listOf(mapOf("advertiser" to "spring", "advertising_company" to "spring-promo", "event_type" to "views", "platform" to "androidtv")),
            backend.server.advertiserEvents())

        // Skipping moves the player to the film's own stream, and the ad overlay is then hidden.
        fragment.skipText.performClick()
        playUntil { player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/media/tihaya-gavan/master.m3u8") }
        idleUntil { fragment.adTitleOverlay.visibility == View.GONE }
    }
}
