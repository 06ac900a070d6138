/*
 * Login screen that, on creation, clears the current identity by setting User.pk to -1, clearing
 * the analytics user id and removing the socket service, then shows a LoginFragment with the
 * "unbind" extra as its argument. The activity implements HasAndroidInjector, so fragments it
 * hosts can be injected through dispatchingAndroidInjector. It also offers onAuthorized, which
 * restarts from LaunchActivity, closeWithResult, which ends with a custom result code, and
 * setupEditorAction and setupCodeInput, which wire text inputs. D-pad up can switch the fragment's
 * view model to QR mode.
 */
package innova.films.android.tv.ui.activity

import adapters.CachedViewFragment
import app.analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputEditText
import utils.ViewUtils
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector as InjectorProvider
import innova.films.android.tv.R
import innova.films.android.tv.network.socket.StreamSocketImpl
import innova.films.android.tv.utils.Settings
import innova.films.android.tv.utils.User
import java.lang.ref.WeakReference
import javax.inject.Inject
import app.filter.DpadKeyListener
import app.filter.InputActionListener
import app.login.LoginFragment
import app.login.LoginMode
import navigation.FragmentNav

class LoginActivity : FragmentActivity(), InjectorProvider {
    companion object {
        /**
         * Used as the index of the first code box and as the empty-text case in setupCodeInput.
         */
        const val ZERO = 0
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var socketManager: StreamSocketImpl
    
    @Inject
    lateinit var amplitudeStats: Analytics
    lateinit var loginFragment: CachedViewFragment

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        ViewUtils.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        User.pk = -1
        amplitudeStats.setUserId2(null)
        socketManager.removeSocketService()
        // A missing extra defaults to false; the value reaches LoginFragment only through its
        // arguments bundle.
        val unbind = intent.getBooleanExtra("unbind", false)
        loginFragment = LoginFragment().apply { arguments = bundleOf("unbind" to unbind) }
        FragmentNav.addFragment(this, loginFragment)
    }

    /**
     * The QR login got a token: the app starts over from the launch screen, which loads the user.
     * NEW_TASK with CLEAR_TASK replaces the whole task, so back cannot return to the login screen.
     */
    fun onAuthorized() {
        val intent = Intent(this, LaunchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    fun closeWithResult() {
        // -300 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so a caller that started this
        // activity for a result can tell this close apart from both.
        setResult(-300)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Acts only when the last fragment is a LoginFragment and the key is D-pad up. QR
        // mode is set only after initialization and when isLegalApp is false. The event always
        // continues to super.
        with(supportFragmentManager.fragments.lastOrNull()) {
            if (this is LoginFragment && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (initialized && !Settings.isLegalApp) {
                    viewModel.modeChannel.setValue(LoginMode.QR)
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.resetState()
    }

    override fun onResume() {
        super.onResume()
        WeakReference<View>(findViewById(R.id.rows_container))
    }

    fun setupEditorAction(inputElem: TextInputEditText, action: () -> Unit) {
        inputElem.setOnEditorActionListener(InputActionListener(inputElem, action))
    }

    fun setupCodeInput(inputsElems: List<TextView>, codeElem: TextInputEditText, action: () -> Unit) {
        // Expects exactly four boxes; any other count returns without attaching either listener,
        // leaving the input unwired.
        if (inputsElems.size != 4) return
        codeElem.addTextChangedListener(object : TextWatcher {
            // Runs on every edit, deletions included, and rewrites all four boxes from the current
            // text: typing "12" shows "1", "2", "", "", and deleting back to one character clears
            // the second box again. Each branch reads only indexes below the length, so getOrNull
            // never yields null here.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val symbolsCount = codeElem.text.toString().length
                when (symbolsCount) {
                    1 -> {
                        inputsElems[ZERO].text = codeElem.text?.getOrNull(ZERO).toString()
                        inputsElems[1].text = ""
                        inputsElems[2].text = ""
                        inputsElems[3].text = ""
                    }
                    2 -> {
                        inputsElems[ZERO].text = codeElem.text?.getOrNull(ZERO).toString()
                        inputsElems[1].text = codeElem.text?.getOrNull(1).toString()
                        inputsElems[2].text = ""
                        inputsElems[3].text = ""
                    }
                    3 -> {
                        inputsElems[ZERO].text = codeElem.text?.getOrNull(ZERO).toString()
                        inputsElems[1].text = codeElem.text?.getOrNull(1).toString()
                        inputsElems[2].text = codeElem.text?.getOrNull(2).toString()
                        inputsElems[3].text = ""
                    }
                    4 -> {
                        inputsElems[ZERO].text = codeElem.text?.getOrNull(ZERO).toString()
                        inputsElems[1].text = codeElem.text?.getOrNull(1).toString()
                        inputsElems[2].text = codeElem.text?.getOrNull(2).toString()
                        inputsElems[3].text = codeElem.text?.getOrNull(3).toString()
                    }
                    ZERO -> {
                        inputsElems[ZERO].text = ""
                        inputsElems[1].text = ""
                        inputsElems[2].text = ""
                        inputsElems[3].text = ""
                    }
                }
                // The action runs on every change that leaves exactly four characters, so
                // replacing a digit in a full code runs it again; lengths above four match no
                // branch, keep the boxes as they were and run nothing.
                if (symbolsCount == 4) action()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable) = Unit
        })
        codeElem.setOnKeyListener(DpadKeyListener.INSTANCE)
    }
}
