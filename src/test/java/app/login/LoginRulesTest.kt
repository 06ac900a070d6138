/*
 * Checks the rules of code log-in on LoginActivity: how phone or e-mail input is normalized before
 * a code is sent, a wrong code, the resend countdown, and token polling tied to the QR screen's
 * lifecycle. send presses DPAD_DOWN to reach the input form, fills the form and presses enter.
 * Tests then read the backend's record of sent codes. The countdown test swaps RxJava's
 * computation scheduler for a TestScheduler, so time passes only when the test advances it;
 * resetRx undoes that global hook after each test.
 */
package app.login

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.ui.activity.LoginActivity
import innova.films.android.tv.ui.activity.Site
import innova.films.android.tv.utils.Settings
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The rules the code log-in rests on: what the form accepts, the code check, the resend countdown, the QR polling. */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {

    @get:Rule
    val backend = TestBackend()


    /**
     * RxJavaPlugins hooks hold for the whole process, so without this reset the TestScheduler
     * would carry over into later tests.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    /** A log-in screen turned to the phone or e-mail form, with [input] sent. */
    private fun send(input: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // A DPAD_DOWN key sent to the progress view is what switches the screen to the input form.
        activity.findViewById<View>(R.id.progress).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        idleUntil { activity.findViewById<EditText>(R.id.etLoginInput).isShown }
        activity.findViewById<EditText>(R.id.etLoginInput).setText(input)
        activity.findViewById<View>(R.id.btnEnter).performClick()
        return activity
    }

    private fun codeScreen(activity: LoginActivity) = activity.supportFragmentManager.findFragmentById(R.id.rows_container) as? AuthCodeFragment

    @Test
    fun aPhoneIsCutToTenDigitsAnEmailLowercasedAndAnythingElseRefused() {
        // "8 916 123 45 67" loses its spaces and its leading 8, so the code goes to 9161234567.
        // The subtitle shows that number as +7(916)123-45-67.
        val byPhone = send("8 916 123 45 67")
        idleUntil { codeScreen(byPhone) != null }
        assertNotNull(backend.server.sentCode("9161234567"))
        assertTrue(byPhone.findViewById<TextView>(R.id.codeSubtitle).text.contains("+7(916)123-45-67"))

        // The surrounding spaces are trimmed and the address is lowercased before the code is
        // sent.
        val byEmail = send(" Viewer@TV.example ")
        idleUntil { codeScreen(byEmail) != null }
        assertNotNull(backend.server.sentCode("viewer@tv.example"))
        assertEquals(byEmail.getString(R.string.enter_code_email_title), byEmail.findViewById<TextView>(R.id.codeTitle).text)

        // "viewer@tv" counts as neither a phone nor an e-mail: the error text shows, no code
        // screen opens and no code is recorded.
        val neither = send("viewer@tv")
        val error = neither.findViewById<TextView>(R.id.errorText)
        idleUntil { error.isShown }
        assertEquals(neither.getString(R.string.enter_login), error.text)
        assertNull(codeScreen(neither))
        assertNull(backend.server.sentCode("viewer@tv"))
    }

    @Test
    fun aWrongCodeIsShownAndKeepsTheScreenOpen() {
        val activity = send("9161234567")
        idleUntil { codeScreen(activity) != null }
        // Picks a four-digit code that is sure to differ from the one sent.
        val wrong = if (backend.server.sentCode("9161234567") == "0000") "1111" else "0000"
        // The whole wrong code goes into etCode5, and setting that text alone leads to the error,
        // with no submit click.
        activity.findViewById<EditText>(R.id.etCode5).setText(wrong)
        val message = activity.findViewById<TextView>(R.id.codeErrorMessage)
        idleUntil { message.isShown }
        assertEquals("Неверный код", message.text)
        assertFalse(activity.isFinishing)
        // The token staying null shows the log-in did not go through.
        assertNull(Settings.token)
    }

    @Test
    fun theCodeCanBeSentAgainOnlyWhenTheCountdownEnds() {
        val clock = TestScheduler()
        // From here on, every computation-scheduler timer runs on this clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val activity = send("9161234567")
        idleUntil { codeScreen(activity) != null }
        val timer = activity.findViewById<TextView>(R.id.recoveryTimerTv)
        val again = activity.findViewById<View>(R.id.sendAgainBtn)
        // After one tick, the timer label reads 60 seconds and the resend button is hidden.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        idleUntil { timer.isShown }
        assertEquals(activity.getString(R.string.resend_code_in_secs, 60), timer.text)
        assertFalse(again.isShown)

        // Sixty more seconds end the countdown: the timer hides and the resend button shows.
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        idleUntil { again.isShown }
        assertFalse(timer.isShown)
        again.performClick()
        // The countdown starts over once the new code is out.
        idleUntil { clock.advanceTimeBy(1, TimeUnit.SECONDS); timer.isShown }
        assertFalse(again.isShown)
    }

    @Test
    fun theTokenIsPolledOnlyWhileTheQrScreenIsShown() {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val screen = controller.get().supportFragmentManager.findFragmentById(R.id.rows_container) as LoginFragment
        val pin = controller.get().findViewById<TextView>(R.id.codeTv)
        // Waits for the QR pin to be shown and for requestDisposable to be disposed before the
        // screen is paused and stopped.
        idleUntil { pin.text.isNotEmpty() && screen.requestDisposable?.isDisposed == true }
        controller.pause().stop()

        // The shown pin is confirmed through Site while the screen is stopped.
        Site(backend).confirm(pin.text.toString())
        // Thirty seconds of looper time plus a short real sleep give a stopped screen the chance
        // to poll; the null token afterwards shows it did not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(Settings.token)

        // After resuming, polling picks up the confirmed pin, a token is saved and LaunchActivity
        // is started.
        controller.start().resume()
        idleUntil { Settings.token != null }
        assertEquals(innova.films.android.tv.ui.activity.LaunchActivity::class.java.name,
            shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }
}
