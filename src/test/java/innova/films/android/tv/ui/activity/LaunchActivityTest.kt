package innova.films.android.tv.ui.activity

import app.filter.LoopingPreparedListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.utils.Settings
import kotlinx.android.synthetic.main.activity_launch.*
import network.init.InitDataLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowVideoView
import java.io.IOException

/** The splash: remote settings, the site's domain, the guest login and the hand-over. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @get:Rule
    val backend = TestBackend()

    @After
    fun forgetRelease() {
        // Clears the release property so it does not stay set for later tests in the same JVM.
        System.clearProperty("android_tv_current_release_version")
    }

    private fun video(activity: LaunchActivity): ShadowVideoView = shadowOf(activity.videoView)

    @Test
    fun theSplashHandsOverToTheMainScreen() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Waits for both the video's completion listener and the stored domain before checking
        // them.
        idleUntil { video(activity).onCompletionListener != null && Settings.domen != null }
        assertEquals("tv.example", Settings.domen)
        assertFalse(Settings.isLegalApp)

        video(activity).onCompletionListener.onCompletion(null)

        // The next activity is read without waiting, so the hand-over has to happen within the
        // completion call.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun anOlderReleaseIsTheLegalAppWhichLogsInAsGuestOnce() {
        // This release value makes the splash take the path that sets isLegalApp and logs in as a
        // guest.
        System.setProperty("android_tv_current_release_version", "3.17.0")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        idleUntil { Settings.token != null && video(activity).currentVideoState == ShadowVideoView.START }
        assertTrue(Settings.isLegalApp)
        val token = Settings.token

        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // The condition is already true, so no idling happens and the token is compared right
        // after the second launch.
        idleUntil { true }
        assertEquals(token, Settings.token)
    }

    @Test
    fun aConfigFailureLoopsTheVideo() {
        val controller: ActivityController<LaunchActivity> =
            Robolectric.buildActivity(LaunchActivity::class.java).create()
        val offline = object : FirebaseRemoteConfig() {
            override fun fetchAndActivate(): Task<Boolean> = Tasks.forException(IOException("offline"))
        }
        // Swapped in after create but before start, so the activity uses the failing config from
        // its start onward.
        controller.get().firebaseConfigHelper = InitDataLoader(offline)
        val activity = controller.start().resume().get()
        idleUntil { video(activity).onPreparedListener != null }
        assertSame(LoopingPreparedListener.INSTANCE, video(activity).onPreparedListener)
        assertNull(video(activity).onCompletionListener)
    }
}
