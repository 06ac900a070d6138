/*
 * Covers ProfileActivity: how it is opened from MainActivity's menu, the subscription line for
 * paid and unpaid accounts, the balance section and BACK, the documents link, the device unbind,
 * and the update download with its cancel. Tests reach views through the activity_profile
 * synthetic properties. Screens the profile starts are read from its shadow rather than run,
 * except where a test builds the started intent itself.
 */
package innova.films.android.tv.ui.activity.profile

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.ui.activity.LoginActivity
import innova.films.android.tv.ui.activity.MainActivity
import innova.films.android.tv.ui.activity.RulesActivity
import innova.films.android.tv.ui.activity.ShadowSizedDownloadManager
import innova.films.android.tv.ui.fragment.navigation.NavigationOpenableFragment
import innova.films.android.tv.utils.Settings
import kotlinx.android.synthetic.main.activity_profile.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager

/** The profile: opened from the main menu, the subscription line, its buttons and the device unbind. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    @get:Rule
    val backend = TestBackend()

    /**
     * No intent is passed, so the profile starts as if launched without extras.
     */
    private fun openProfile(): ProfileActivity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

    @Test
    fun theMenuProfileAreaOpensTheProfileWithTheUser() {
        backend.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.supportFragmentManager.findFragmentById(R.id.navigation) as NavigationOpenableFragment)
            .binding.navigationLayout.performClick()
        // The click starts ProfileActivity for a signed-in user; for a user without a session it
        // starts LoginActivity instead, as the next test checks.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, opened.component!!.className)

        // Building the profile from the captured intent keeps whatever extras the menu put on it.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, opened).setup().get()
        idleUntil { profile.nameTv.text == "viewer" }
        // The viewer has no subscription: no expiry date, and the access check is refused.
        idleUntil { profile.timeToEndTv.text == profile.getString(R.string.your_tariff_no_paid) }
    }

    @Test
    fun withoutASessionTheProfileAreaAsksForLogin() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.supportFragmentManager.findFragmentById(R.id.navigation) as NavigationOpenableFragment)
            .binding.navigationLayout.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPaidSubscriptionShowsTheDaysLeft() {
        // This account has a paid subscription with twenty days left on the test server.
        backend.signIn(phone = "9999999999", password = "H5EHbFeg6MHOk}uv")
        val profile = openProfile()
        // The count (20) picks the plural form, and the second 20 is the number formatted into it,
        // so the text matches for any locale's rules.
        val twentyDays = profile.resources.getQuantityString(R.plurals.plurals_days_till_end, 20, 20)
        idleUntil { profile.timeToEndTv.text == twentyDays }
    }

    @Test
    fun unbindLogsOutAndReturnsToLogin() {
        backend.signIn()
        val profile = openProfile()
        profile.tvUnbind.performClick()
        // The logout's answer starts the sign-in on the main looper; a screen request answered 401 may clear the token before it.
        idleUntil { shadowOf(profile).peekNextStartedActivity() != null }

        val login = shadowOf(profile).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("unbind", false))
        // The flags are compared exactly, so adding any other flag to the login intent breaks this
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        assertNull(Settings.token)
        assertNull(Settings.userUuid)
    }

    @Test
    fun theBalanceSectionAndBackAndTheDocuments() {
        backend.signIn()
        val profile = openProfile()

        // The balance click swaps the sections: the add-balance entry appears and the tariffs
        // entry hides.
        profile.balanceTv.performClick()
        assertEquals(View.VISIBLE, profile.tvAddBalance.visibility)
        assertEquals(View.GONE, profile.tarifsTv.visibility)
        // While the balance section is open, BACK only returns to the main section and does not
        // finish.
        profile.onBackPressed()
        assertEquals(View.VISIBLE, profile.tarifsTv.visibility)
        assertFalse(profile.isFinishing)

        profile.rulesTv.performClick()
        val rules = shadowOf(profile).nextStartedActivity
        assertEquals(RulesActivity::class.java.name, rules.component!!.className)
        assertEquals("copyright_docs", rules.getStringExtra("type"))
        // On the main section BACK finishes the profile.
        profile.onBackPressed()
        assertTrue(profile.isFinishing)
    }

    @Test
    @Config(shadows = [ShadowSizedDownloadManager::class])
    fun aNewerReleaseIsDownloadedFromTheProfileAndCanBeCancelled() {
        // Version 3.19.0 is published as non-critical, so the profile offers it in its own update
        // line instead of the prompt.
        backend.server.publishApk("androidtv", "3.19.0", false)
        backend.signIn()
        Settings.domen = "tv.example"
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val profile = openProfile()
        idleUntil { profile.tvUpdate.visibility == View.VISIBLE }
        // The text puts the installed version (3.18.0 here) next to the note that an update is
        // available.
        assertEquals("Версия 3.18.0. Доступно обновление", profile.versionTv.text)

        profile.tvUpdate.performClick()
        val manager = app.getSystemService(DownloadManager::class.java)
        val request = Shadow.extract<ShadowDownloadManager>(manager).getRequest(profile.downloadController.downloadId!!)
        // A total size is set on the request so the progress query has a size to read while the
        // download runs.
        Shadow.extract<ShadowDownloadManager.ShadowRequest>(request).totalSize = 2048
        assertEquals("https://tv.example/apk/androidtv-3.19.0.apk", Shadow.extract<ShadowDownloadManager.ShadowRequest>(request).uri.toString())
        assertEquals("Отменить", profile.tvUpdate.text)

        // A second click on the same entry cancels the running download, clearing downloadId and
        // removing the request from the manager.
        profile.tvUpdate.performClick()
        assertNull(profile.downloadController.downloadId)
        assertEquals(0, Shadow.extract<ShadowDownloadManager>(manager).requestCount)
    }

    @Test
    fun theLegalAppHidesTheTariffEntries() {
        backend.signIn()
        // isLegalApp is set after signIn but before the profile is built, since the layout reads
        // it during creation.
        Settings.isLegalApp = true
        val profile = openProfile()
        assertEquals(View.GONE, profile.tarifsTv.visibility)
        assertEquals(View.GONE, profile.bonusTv.visibility)
        assertEquals(View.GONE, profile.timeToEndTv.visibility)
        assertEquals(View.VISIBLE, profile.tvPlayerSettings.visibility)
    }
}
