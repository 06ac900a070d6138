/*
 * Builds the app's network stack by hand against a StubBackend and tests ApkRepository's update
 * check and its version comparison. connect points the production domain property at the stub,
 * initializes Kotpref so Settings can be read and written, then chains interceptors, remote
 * config, client, retrofit and Api through the factories; disconnect stops the stub and clears the
 * property. The local idleUntil polls the main looper so that results posted from network threads
 * are delivered.
 */
package app.download

import android.app.Application
import android.os.Looper
import app.network.interceptor.MiscFactory
import app.network.interceptor.NetworkInterceptors
import app.network.interceptor.ServiceFactory
import com.chibatching.kotpref.Kotpref
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.Apks
import innova.films.android.tv.utils.Settings
import javax.inject.Provider
import modules.NetworkDependenciesProvider
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

/** The update check through the app's own HTTP stack against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApkRepositoryTest {

    private lateinit var backend: StubBackend
    private lateinit var repository: ApkRepository

    @Before
    fun connect() {
        backend = StubBackend.start(0)
        // The property is set before any network object is built, and disconnect clears it so that
        // no later test inherits it.
        System.setProperty("android_tv_back_domain_prod", backend.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        Kotpref.init(app)
        val network = NetworkInterceptors()
        val remoteConfig = MiscFactory(network, 0)
        (remoteConfig.get() as FirebaseRemoteConfig).fetchAndActivate()
        // The client provider gets the remote config built above, and retrofit then takes that
        // client, so the order of these lines matters.
        val client = NetworkDependenciesProvider(network, Provider { app }, remoteConfig, 0)
        val retrofit = NetworkDependenciesProvider(network, MiscFactory(network, 1), client, 1)
        repository = ApkRepository(ServiceFactory(network, retrofit, 0).get() as Api)
    }

    @After
    fun disconnect() {
        backend.stop()
        System.clearProperty("android_tv_back_domain_prod")
    }

    private fun idleUntil(done: () -> Boolean) {
        // The deadline is ten seconds; check throws IllegalStateException with "timed out", and
        // each pass runs the queued main-looper tasks and then sleeps 10 ms.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theServedCurrentVersionArmsTheFlagWithoutAPrompt() {
        // The flag starts false, so the final assertion shows that the check itself set it.
        Settings.showUpdateFragment = false
        var shown: Apks? = null
        repository.loadApks { shown = it }
        // When the served version equals the current one, Settings records it and sets the flag,
        // but the callback never runs, so shown stays null.
        idleUntil { Settings.latestNewVersion == "3.18.0" }
        assertNull(shown)
        assertTrue(Settings.showUpdateFragment)
    }

    @Test
    fun versionsCompareByNumberNotByText() {
        // The second argument is the candidate: "3.10.0" is newer than "3.9.9" by number although
        // it sorts lower as text, and an unparsable candidate gives false rather than an
        // exception.
        assertTrue(repository.isVersionNewer("3.18.0", "3.18.1"))
        assertTrue(repository.isVersionNewer("3.9.9", "3.10.0"))
        assertFalse(repository.isVersionNewer("3.18.0", "3.18.0"))
        assertFalse(repository.isVersionNewer("3.18.0", "broken"))
        assertFalse(repository.isVersionNewer("4.0.0", "3.99.99"))
    }
}
