package auth2

import android.widget.EditText
import app.auth.SuccessAuthFragment
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.ui.activity.LaunchActivity
import innova.films.android.tv.ui.activity.LoginActivity
import innova.films.android.tv.utils.Settings
import navigation.FragmentNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Registration in the log-in activity that hosts it: credentials, the code sent to the login, then log-in with the new account. */
@RunWith(RobolectricTestRunner::class)
class RegistrationFragmentTest {

    @get:Rule
    val backend = TestBackend()


    /**
     * Sets the fragment as the activity's loginFragment before navigating to it. It returns only
     * once the fragment is resumed, so its views exist for the finds that follow.
     */
    private fun open(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val fragment = RegistrationFragment()
        activity.loginFragment = fragment
        FragmentNav.navigate(activity, fragment)
        idleUntil { fragment.isResumed }
        return activity
    }

    @Test
    fun aNewAccountIsRegisteredWithTheCodeAndLogsIn() {
        val activity = open()
        // The login is typed with capitals, yet the sent code is looked up under the lower-case
        // address, so the test relies on the login being lower-cased before it reaches the server.
        activity.findViewById<EditText>(R.id.etLoginInput).setText("New@TV.example")
        activity.findViewById<EditText>(R.id.etPasswordInput).setText("new-password")
        activity.findViewById<android.view.View>(R.id.btnConfirmReg).performClick()
        // Both conditions are needed: the server must have recorded a code, and the code fields
        // must be on screen before the code can be typed.
        idleUntil { backend.server.sentCode("new@tv.example") != null && activity.findViewById<android.view.View>(R.id.codeLayout).isShown }

        // Only etCode5 is filled, and it gets the whole code the server recorded.
        activity.findViewById<EditText>(R.id.etCode5).setText(backend.server.sentCode("new@tv.example"))
        activity.findViewById<android.view.View>(R.id.btnConfirm).performClick()
        // The success screen is added over the registration.
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.rows_container) as? SuccessAuthFragment)?.isResumed == true }
        val success = activity.supportFragmentManager.findFragmentById(R.id.rows_container)!!.requireView()
        assertEquals(activity.getString(R.string.success_reg_title), success.findViewById<android.widget.TextView>(R.id.tvTitle).text)

        // Entering from the success screen must start LaunchActivity, and a token must already be
        // stored by then.
        success.findViewById<android.view.View>(R.id.btnEnter).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LaunchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNotNull(Settings.token)
    }

    @Test
    fun aTakenLoginOrAShortPasswordIsRefusedBeforeAnyCode() {
        val activity = open()
        val error = activity.findViewById<android.widget.TextView>(R.id.errorText)
        activity.findViewById<EditText>(R.id.etLoginInput).setText("new@tv.example")
        activity.findViewById<EditText>(R.id.etPasswordInput).setText("short")
        // "short" has five characters, under the eight the message names, so the refusal comes
        // first.
        activity.findViewById<android.view.View>(R.id.btnConfirmReg).performClick()
        idleUntil { error.isShown }
        assertEquals("Минимальная длина пароля должна быть 8 знаков", error.text)

        activity.findViewById<EditText>(R.id.etLoginInput).setText("viewer@tv.example")
        activity.findViewById<EditText>(R.id.etPasswordInput).setText("long-enough")
        activity.findViewById<android.view.View>(R.id.btnConfirmReg).performClick()
        idleUntil { error.text == "Пользователь уже зарегистрирован" }
        assertNull(backend.server.sentCode("viewer@tv.example"))
    }
}
