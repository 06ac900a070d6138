/*
 * Drives password recovery end to end in a Robolectric log-in activity against the rule's test
 * backend. open puts a RecoveryFragment in the container, enters a login and presses the recovery
 * button; each test then waits on screen state with idleUntil. The first test reads back the code
 * the server recorded for the phone's ten digits and follows it to a new password, the success
 * screen and a launch. The second test checks that an unknown login gets an error and no code, and
 * that a wrong code keeps the password form hidden.
 */
package app.auth2

import android.view.View
import android.widget.EditText
import android.widget.TextView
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

/** Password recovery in the log-in activity that hosts it: the code sent to the login, a new password, log-in with it. */
@RunWith(RobolectricTestRunner::class)
class RecoveryFragmentTest {

    @get:Rule
    val backend = TestBackend()


    /**
     * The container's fragment changes as recovery moves from screen to screen, so it is looked up
     * afresh on each call rather than held.
     */
    private fun screen(activity: LoginActivity) = activity.supportFragmentManager.findFragmentById(R.id.rows_container)

    /**
     * setup() takes the activity through create, start and resume; the fragment is set as
     * loginFragment before navigation, and the login field is filled only once the fragment is
     * resumed.
     */
    private fun open(login: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val fragment = RecoveryFragment()
        activity.loginFragment = fragment
        FragmentNav.navigate(activity, fragment)
        idleUntil { fragment.isResumed }
        activity.findViewById<EditText>(R.id.etLoginInput).setText(login)
        activity.findViewById<View>(R.id.btnRec).performClick()
        return activity
    }

    @Test
    fun theCheckedCodeSetsANewPasswordThatLogsIn() {
        val activity = open("+7 916 123-45-67")
        // The server keys the code by the ten digits "9161234567", not by the typed "+7 916
        // 123-45-67"; waiting for both conditions lets the code be read back.
        idleUntil { screen(activity) is RecoveryCodeFragment && backend.server.sentCode("9161234567") != null }
        val code = screen(activity)!!.requireView()
        // Typing waits until both the code layout and its message are on screen.
        idleUntil { code.findViewById<View>(R.id.codeLayout).isShown && code.findViewById<TextView>(R.id.codeMessage).isShown }

        // The code the server itself recorded is typed, so confirming takes the success path to
        // the new-password form.
        code.findViewById<EditText>(R.id.etCode5).setText(backend.server.sentCode("9161234567"))
        code.findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil { code.findViewById<View>(R.id.newPassLayout).isShown }
        code.findViewById<EditText>(R.id.etPass1Input).setText("new-viewer-pass")
        code.findViewById<EditText>(R.id.etPass2Input).setText("new-viewer-pass")
        code.findViewById<View>(R.id.btnChangePass).performClick()
        // Once the password is changed, the container holds SuccessAuthFragment; btnEnter is then
        // looked up through the activity.
        idleUntil { (screen(activity) as? SuccessAuthFragment)?.isResumed == true }

        activity.findViewById<View>(R.id.btnEnter).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent peeked above, and a token in Settings shows the
        // log-in with the new password went through.
        assertEquals(LaunchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNotNull(Settings.token)
    }

    @Test
    fun anUnknownLoginOrAWrongCodeGoesNoFurther() {
        // An unknown login stops on the first screen with the error text, and the server records
        // no code for it.
        val unknown = open("nobody@tv.example")
        val error = unknown.findViewById<TextView>(R.id.errorText)
        idleUntil { error.isShown }
        assertEquals("Пользователь не найден", error.text)
        assertNull(backend.server.sentCode("nobody@tv.example"))

        val activity = open("viewer@tv.example")
        idleUntil { screen(activity) is RecoveryCodeFragment && backend.server.sentCode("viewer@tv.example") != null }
        val code = screen(activity)!!.requireView()
        // Always differs from the code that was sent: "1111" when the server sent "0000",
        // otherwise "0000".
        val wrong = if (backend.server.sentCode("viewer@tv.example") == "0000") "1111" else "0000"
        code.findViewById<EditText>(R.id.etCode5).setText(wrong)
        code.findViewById<View>(R.id.btnConfirm).performClick()
        // Waits on text in the error view rather than on its visibility.
        idleUntil { code.findViewById<TextView>(R.id.tvCodeInputError).text.isNotEmpty() }
        assertEquals("Неверный код", code.findViewById<TextView>(R.id.tvCodeInputError).text)
        // The new-password form stays GONE after a rejected code.
        assertEquals(View.GONE, code.findViewById<View>(R.id.newPassLayout).visibility)
    }
}
