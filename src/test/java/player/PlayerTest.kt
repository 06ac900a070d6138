package player

import android.content.Intent
import app.model.ContentType
import app.model.PlayerListItem
import app.model.PlayerSeason
import app.model.SharedPlayerData
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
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
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import innova.films.android.tv.network.backmodels.base.Advertiser
import org.robolectric.Shadows.shadowOf
import innova.films.android.tv.network.backmodels.base.Timeline
import innova.films.android.tv.utils.Settings

/** Playback (J15): the player plays the chosen episode's stream and the server keeps the viewer's place. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    @get:Rule
    val backend = TestBackend()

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
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        PlayerActivity.launchParams = launchParams(1)
        val controller = Robolectric.buildActivity(PlayerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)).setup()
        val fragment = controller.get().fragment

        val item = fragment.player!!.currentMediaItem!!
        assertEquals(stream("gorod-ognej/2-1")[0].src, item.localConfiguration!!.uri.toString())

        controller.pause()
        idleUntil { backend.server.watching("9999999999", 7)?.get(0) == 2 }
        val (season, series, time) = backend.server.watching("9999999999", 7)!!.toList()
        assertEquals(listOf(2, 1), listOf(season, series))
        // The episode plays from its start: the place kept lies within its 45 minutes.
        assertTrue(time in 0 until 2700)
    }

    private fun startPlayer(): PlayerActivity {
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        PlayerActivity.launchParams = launchParams(1)
        return Robolectric.buildActivity(PlayerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)).setup().get()
    }

    @Test
    fun theNextEpisodeButtonLoadsThatEpisodesStreamAndPlaysIt() {
        val fragment = startPlayer().fragment

        fragment.nextButton.performClick()

        idleUntil { fragment.player?.currentMediaItem?.localConfiguration?.uri.toString() == stream("gorod-ognej/2-2")[0].src }
        assertEquals(2, fragment.viewModel.currentSeries!!.series)
    }

    @Test
    fun backWithoutASerialToReturnToGivesTheTimelineResult() {
        val activity = startPlayer()

        activity.onBackPressed()

        assertEquals(204, shadowOf(activity).resultCode)
        val timeline = shadowOf(activity).resultIntent.getParcelableExtra<Timeline>("timeline_result")!!
        assertEquals(listOf(2, 1, 7), listOf(timeline.season, timeline.series, timeline.film))
    }

    @Test
    fun aPlayerTheServerTurnsAwayMarksTheStreamLimit() {
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        backend.openOtherPlayer() // the user's one stream is taken on another device

        startPlayer() // its socket connects once playback starts

        idleUntil { Settings.isLimitStream }
    }

    @Test
    fun anEpisodeTheViewerMayNotWatchClosesThePlayerWithTheLimitationResult() {
        backend.signIn() // the viewer has no subscription: the next episode's streams answer 403
        PlayerActivity.launchParams = launchParams(1)
        val activity = Robolectric.buildActivity(PlayerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)).setup().get()

        activity.fragment.nextButton.performClick()

        idleUntil { activity.isFinishing }
        assertEquals(-201, shadowOf(activity).resultCode)
    }

    @Test
    fun anAdBreakAtTheStartPlaysTheAdvertBeforeTheEpisode() {
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        val advert = backend.server.baseUrl().substringBefore("/api/") + "/media/ads/1.m3u8"
        PlayerActivity.launchParams = launchParams(1).apply {
            isNeedToShowAd = true
            advertisingCompanies = listOf(AdvertisingCompany(1, "https://tv.example/promo", advert, 5, 15.0, 1, "spring-promo", 0,
                Advertiser(1, "Весенняя акция", "spring")))
            data!![0].series[0].advertiseTimePoints = listOf(0L)
        }
        val player = Robolectric.buildActivity(PlayerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)).setup().get().fragment.player!!

        assertEquals(2, player.mediaItemCount)
        assertEquals(advert, player.getMediaItemAt(0).localConfiguration!!.uri.toString())
        assertEquals("advertising_preroll", player.getMediaItemAt(0).localConfiguration!!.tag)
        assertEquals(stream("gorod-ognej/2-1")[0].src, player.getMediaItemAt(1).localConfiguration!!.uri.toString())
    }
}
