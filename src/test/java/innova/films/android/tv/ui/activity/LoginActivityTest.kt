package innova.films.android.tv.ui.activity

import android.content.Intent
import android.view.KeyEvent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.login.AuthCodeFragment
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.network.socket.StreamSocketImpl
import innova.films.android.tv.utils.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The log-in screen: by phone or e-mail with a one-time code, by the TV code and QR. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @get:Rule
    val backend = TestBackend()


    @Test
    fun theProfileAreaLogsInByPhoneWithTheCodeAndClosesWithMinus300() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The main screen's start requests are answered 401 without a session, and the app's token
        // refresh that follows clears the stored token: let them end before the log-in stores one.
        idleUntil { main.hasActiveTariff != null }
        main.openLoginScreen()
        // Asked for with request code -405; Android starts a negative request code as a plain start.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, started).setup().get()
        // The QR screen comes first; D-pad down from its countdown bar turns to the phone or e-mail form.
        login.findViewById<android.view.View>(R.id.progress).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        idleUntil { login.findViewById<EditText>(R.id.etLoginInput).isShown }
        login.findViewById<EditText>(R.id.etLoginInput).setText("+7 (916) 123-45-67")
        login.findViewById<Button>(R.id.btnEnter).performClick()
        idleUntil { login.supportFragmentManager.findFragmentById(R.id.rows_container) is AuthCodeFragment }

        login.findViewById<EditText>(R.id.etCode5).setText(backend.server.sentCode("9161234567"))
        idleUntil { login.isFinishing }
        assertEquals(-300, shadowOf(login).resultCode)
        assertNotNull(Settings.token)
    }

    @Test
    fun aCodeThatCannotBeSentShowsTheErrorAndGivesTheButtonBack() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<android.view.View>(R.id.progress).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        idleUntil { login.findViewById<EditText>(R.id.etLoginInput).isShown }
        backend.server.stop()

        login.findViewById<EditText>(R.id.etLoginInput).setText("+7 (916) 123-45-67")
        login.findViewById<Button>(R.id.btnEnter).performClick()

        idleUntil { login.findViewById<TextView>(R.id.errorText).isShown }
        assertEquals(login.getString(R.string.continue_string), login.findViewById<Button>(R.id.btnEnter).text.toString())
    }

    @Test
    fun theTvCodeConfirmedOnTheSiteLogsInAndStartsTheAppOver() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val pin = login.findViewById<TextView>(R.id.codeTv)
        val qr = login.findViewById<android.widget.ImageView>(R.id.ivQrCode)
        idleUntil { pin.text.isNotEmpty() && login.findViewById<TextView>(R.id.tvDescriptionDomen).text == "tv.example" && qr.drawable != null }
        assertTrue(qr.isShown)
        assertNull(Settings.token)

        Site(backend).confirm(pin.text.toString())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        val next = shadowOf(login).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertNotNull(Settings.token)
    }

    @Test
    fun theNextSessionsStreamSocketCarriesItsOwnToken() {
        backend.signIn()
        val socket = Robolectric.buildActivity(LoginActivity::class.java).setup().get().socketManager
        val events = mutableListOf<StreamSocketImpl.SocketEvent>()
        socket.socketEventData.observeForever { events.add(it) }
        socket.connect()
        idleUntil { events.any { it is StreamSocketImpl.SocketEvent.OnMessage } }

        // As an unbind leaves the session: the token goes, then the login screen removes the socket.
        Settings.token = null
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        backend.signIn()
        events.clear()
        socket.connect()
        idleUntil { events.any { it is StreamSocketImpl.SocketEvent.OnMessage } }
    }
}
