package innova.films.android.tv

import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import innova.films.android.tv.network.socket.StreamSocketImpl
import innova.films.android.tv.utils.Settings
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * The stand-in backend for one test: started on free loopback ports, the app's Remote Config host,
 * advertise domain and stream socket port pointed at it and the settings left as the splash leaves them, stopped afterwards with the app's stored settings cleared.
 */
class TestBackend : ExternalResource() {

    lateinit var server: StubBackend

    override fun before() {
        System.setProperty("socket_port", "0")
        server = StubBackend.start(0)
        System.setProperty("android_tv_back_domain_prod", server.baseUrl())
        System.setProperty("advertise_domain", "http://127.0.0.1:${server.port()}")
        System.setProperty("socket_port", server.socketPort().toString())
        // As the splash leaves the settings for the current release; App stores ANDROID_ID, which
        // Robolectric's device does not have.
        Settings.host = server.baseUrl()
        Settings.advertiseHost = System.getProperty("advertise_domain")!!
        Settings.isLegalApp = false
        Settings.deviceUuid = "test-device"
        Settings.socketPort = server.socketPort().toString()
    }

    override fun after() {
        closeScreens()
        server.stop()
        System.clearProperty("android_tv_back_domain_prod")
        System.clearProperty("advertise_domain")
        System.clearProperty("socket_port")
        // Kotpref keeps the first test's preferences object for the whole run: start the next test clean.
        Settings.clear()
    }

    /** Closes the screens the test left open, so that none plays or asks the backend on into the next test. */
    private fun closeScreens() {
        val screens = ActivityLifecycleMonitorRegistry.getInstance()
        val lifecycle = InstrumentationRegistry.getInstrumentation()
        screens.getActivitiesInStage(Stage.RESUMED).forEach { lifecycle.callActivityOnPause(it) }
        (screens.getActivitiesInStage(Stage.STARTED) + screens.getActivitiesInStage(Stage.PAUSED)).forEach { lifecycle.callActivityOnStop(it) }
        (screens.getActivitiesInStage(Stage.CREATED) + screens.getActivitiesInStage(Stage.STOPPED)).forEach { lifecycle.callActivityOnDestroy(it) }
    }

    /** Signs in as the backend's user with that phone, as the login screen does, and stores the session. */
    fun signIn(phone: String = "9161234567", password: String = "viewer-pass") {
        val body = JSONObject().put("phone", phone).put("password", password)
            .put("installation_unique_id", Settings.installationUniqueId ?: "test-installation")
        val request = Request.Builder().url(server.baseUrl() + "login/")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        val answer = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
        Settings.token = answer.getJSONObject("response").getString("token")
    }

    /** Opens a player of the signed-in user on another device, as the app's socket does there, and waits until the server lets it through. */
    fun openOtherPlayer() {
        val other = StreamSocketImpl(RuntimeEnvironment.getApplication())
        other.connect()
        idleUntil { (other.socketEventData.value as? StreamSocketImpl.SocketEvent.OnMessage)?.string?.contains("\"OPEN\"") == true }
    }
}

/** Runs the main looper until [done] holds; the app's requests answer on Rx's IO threads. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Lets players play on, a second of the clock at a time, until [done] holds: their threads wait for the clock. */
fun playUntil(done: () -> Boolean) = idleUntil {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    done()
}
