/*
 * Exercises the update prompt the profile's update check opens when the test server publishes a
 * newer APK. Every test signs in and sets Settings.domen in signIn(), then uses prompt() to start
 * ProfileActivity, catch the intent it starts and build UpdateNeededActivity from it. The
 * critical-release test drives a download through ShadowSizedDownloadManager, setting sizes on the
 * shadow request until the prompt reports the finish and hands the APK to the installer.
 */
package innova.films.android.tv.ui.activity

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.CursorWrapper
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.ui.activity.profile.ProfileActivity
import innova.films.android.tv.utils.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDownloadManager

/** The update prompt: a newer release found by the update check, its download and the installer. */
@RunWith(RobolectricTestRunner::class)
class UpdateNeededActivityTest {

    @get:Rule
    val backend = TestBackend()

    /**
     * A getter, so each use fetches the current test's application instead of one captured when
     * the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so every prompt is opened by a signed-in user, and download addresses
     * are built on tv.example.
     */
    @Before
    fun signIn() {
        backend.signIn()
        Settings.domen = "tv.example"
    }

    /** The prompt the profile's update check opens for the backend's latest release. */
    private fun prompt(): UpdateNeededActivity {
        // The profile is built only for its update check; it starts the prompt from the
        // application context, so the intent shows up on the application's shadow.
        Robolectric.buildActivity(ProfileActivity::class.java).setup()
        var started: Intent? = null
        // The lambda stores the first non-null started intent; later polls would consume further
        // intents, so it stops as soon as one is caught.
        idleUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(UpdateNeededActivity::class.java.name, started!!.component!!.className)
        val prompt = Robolectric.buildActivity(UpdateNeededActivity::class.java, started).setup().get()
        // storeLink is filled once the release answer is processed; until then the buttons may not
        // be configured.
        idleUntil { prompt.storeLink != null }
        return prompt
    }

    @Test
    @Config(shadows = [ShadowSizedDownloadManager::class])
    fun aCriticalReleaseIsDownloadedAndHandedToTheInstaller() {
        // The third argument marks the release as critical, which removes the close button below.
        backend.server.publishApk("androidtv", "3.19.0", true)
        val prompt = prompt()
        assertEquals(app.getString(R.string.critical_update_title), prompt.findViewById<TextView>(R.id.updateTitle).text)
        assertEquals(View.GONE, prompt.findViewById<View>(R.id.btnCloseUpdate).visibility)

        // Install permission and storage permissions are granted before the click, so the download
        // starts instead of the app asking for them.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        prompt.findViewById<View>(R.id.btnDownloadUpdate).performClick()
        val manager = app.getSystemService(DownloadManager::class.java)
        // downloadId is non-null only while a download is running; the request it names holds the
        // URI the prompt asked for.
        val request = Shadow.extract<ShadowDownloadManager>(manager).getRequest(prompt.downloadController.downloadId!!)
        val download = Shadow.extract<ShadowDownloadManager.ShadowRequest>(request)
        assertEquals("https://tv.example/apk/androidtv-3.19.0.apk", download.uri.toString())

        // With a total of 2048 bytes and 512 done, the prompt shows 512 * 100 / 2048 = 25 percent.
        download.totalSize = 2048
        download.bytesSoFar = 512
        idleUntil { prompt.findViewById<TextView>(R.id.versionTv).text == "Загрузка 25%" }
        download.bytesSoFar = 2048
        // Reaching the full 2048 bytes ends the download, and the controller clears downloadId.
        idleUntil { prompt.downloadController.downloadId == null }

        // The completion broadcast is sent by hand because Robolectric's download manager never
        // sends it; the receiver then starts the installer.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        shadowOf(Looper.getMainLooper()).idle()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK is offered through the app's FileProvider authority, as a content URI rather
        // than a file path.
        assertEquals("innova.films.android.tv.fileprovider", install.data!!.authority)
    }

    @Test
    fun anOptionalReleaseIsOfferedOnceAndCanBeClosed() {
        backend.server.publishApk("androidtv", "3.19.0", false)
        val prompt = prompt()
        // Once the optional prompt has been shown, the flag is cleared so it is not offered again.
        assertFalse(Settings.showUpdateFragment)
        assertEquals(app.getString(R.string.regular_update_title), prompt.findViewById<TextView>(R.id.updateTitle).text)
        prompt.findViewById<View>(R.id.btnCloseUpdate).performClick()
        assertTrue(prompt.isFinishing)
    }

    @Test
    fun storeBuildsOpenTheStorePage() {
        // With the google build variant the direct download button is hidden and the store button
        // is used instead.
        Settings.buildVariant = "google"
        backend.server.publishApk("androidtv", "3.19.0", true)
        val prompt = prompt()
        assertEquals(View.GONE, prompt.findViewById<View>(R.id.btnDownloadUpdate).visibility)
        val store = Intent(Intent.ACTION_VIEW, Uri.parse(prompt.storeLink))
        // Registering a resolver for the store intent lets the click find an activity to handle
        // the link.
        shadowOf(app.packageManager).addResolveInfoForIntent(store,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" } })

        prompt.findViewById<View>(R.id.btnOpenGP).performClick()
        assertEquals(prompt.storeLink, shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun theInstructionsShowTheSiteAndItsQr() {
        // The instructions screen shows the bare domain from Settings.domen, without a scheme.
        val instructions = Robolectric.buildActivity(ApkInstructionsActivity::class.java).setup().get()
        assertEquals("tv.example", instructions.findViewById<TextView>(R.id.urlTv).text)
        idleUntil { instructions.findViewById<ImageView>(R.id.qrIv).drawable != null }
    }
}

/** Robolectric's download cursor gives the size columns through getLong only; Android's through getInt as well. */
@Implements(DownloadManager::class)
class ShadowSizedDownloadManager : ShadowDownloadManager() {
    /**
     * Every query goes through the real shadow first; only the returned cursor is wrapped.
     */
    @Implementation
    public override fun query(query: DownloadManager.Query): Cursor = object : CursorWrapper(super.query(query)) {
        // Column indexes are looked up on each call. toInt would wrap sizes above Int.MAX_VALUE;
        // the tests' 2048-byte sizes stay far below that.
        override fun getInt(column: Int): Int =
            if (column == getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES) ||
                column == getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)) getLong(column).toInt()
            else super.getInt(column)
    }
}
