/*
 * Checks that ProfilePlayerSettingsActivity shows and stores the default quality and autoplay kept
 * in PlayerSettings. The first test changes both and rebuilds the screen to see them again; the
 * second stores a quality before opening. forgetSettings clears PlayerSettings after each test so
 * one test's choice does not carry into the next.
 */
package innova.films.android.tv.ui.activity.profile

import android.widget.CheckBox
import android.widget.RadioButton
import app.download.VideoQuality
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.utils.PlayerSettings
import kotlinx.android.synthetic.main.activity_profile.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player settings: default quality and autoplay, kept in PlayerSettings. */
@RunWith(RobolectricTestRunner::class)
class ProfilePlayerSettingsActivityTest {

    @get:Rule
    val backend = TestBackend()

    /**
     * PlayerSettings outlives the activities, so without this the stored 1080 and autoplay false
     * would show up as starting values in later tests.
     */
    @After
    fun forgetSettings() {
        PlayerSettings.clear()
    }

    @Test
    fun theChosenQualityAndAutoplayAreKept() {
        backend.signIn()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        profile.tvPlayerSettings.performClick()
        val opened = shadowOf(profile).nextStartedActivity
        assertEquals(ProfilePlayerSettingsActivity::class.java.name, opened.component!!.className)

        val settings = Robolectric.buildActivity(ProfilePlayerSettingsActivity::class.java, opened).setup().get()
        // With nothing stored, the screen checks automatic quality and turns autoplay on.
        assertTrue(settings.findViewById<RadioButton>(R.id.rbAuto).isChecked)
        assertTrue(settings.findViewById<CheckBox>(R.id.autoplayCheckBox).isChecked)
        // Each click writes to PlayerSettings at once, which the assertions read right after
        // without idling or closing the screen.
        settings.findViewById<RadioButton>(R.id.rb1080).performClick()
        settings.findViewById<CheckBox>(R.id.autoplayCheckBox).performClick()
        assertEquals(VideoQuality.Q_1080, PlayerSettings.defaultPlayQuality)
        assertFalse(PlayerSettings.autoplay)

        // A fresh activity from the same intent must read the stored values back, not fall back to
        // the defaults.
        val again = Robolectric.buildActivity(ProfilePlayerSettingsActivity::class.java, opened).setup().get()
        assertTrue(again.findViewById<RadioButton>(R.id.rb1080).isChecked)
        assertFalse(again.findViewById<CheckBox>(R.id.autoplayCheckBox).isChecked)
    }

    @Test
    fun aStored4kQualityChecksItsButton() {
        // No sign-in is needed here: the quality is stored before the screen opens, and the screen
        // checks rb2160 from it.
        PlayerSettings.defaultPlayQuality = VideoQuality.Q_2160
        val settings = Robolectric.buildActivity(ProfilePlayerSettingsActivity::class.java).setup().get()
        assertTrue(settings.findViewById<RadioButton>(R.id.rb2160).isChecked)
    }
}
