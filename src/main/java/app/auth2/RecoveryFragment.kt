/*
 * Takes a login typed on the recovery screen, checks it locally and asks ValidateUserViewModel to
 * validate it for a password reset (reset = true). Local input failures are written as ENTRY_ERROR
 * straight into the view model's result, so they and the network outcomes all reach the one
 * observer set up in onViewCreated. On SUCCESS the observer reads the input again, hands the login
 * to a new RecoveryCodeFragment, records that fragment on LoginActivity and opens it. Error
 * styling is made of three parts kept in step: the error text, the input frame background, and a
 * focus listener that picks the background whenever focus changes.
 */
package app.auth2

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import adapters.CachedViewFragment
import app.download.Resource
import app.download.Status
import androidx.core.os.bundleOf
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.request.ValidateUserData
import innova.films.android.tv.ui.activity.LoginActivity
import navigation.addFragment as openFragment
import extensions.hideKeyboard
import utils.ViewUtils.inject
import utils.isPhone
import extensions.observe
import utils.toPhone
import widgets.hideProgress
import widgets.showProgress
import javax.inject.Inject

class RecoveryFragment : CachedViewFragment(R.layout.fragment_recovery) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is only read on first use; onCreate injects it before that can happen.
     */
    private val viewModel by lazy { ViewModelProvider(this, factory)[ValidateUserViewModel::class.java] }

    fun submitLogin() {
        clearError()
        // Trimmed and lowercased, so the same address typed with different case or stray spaces is
        // sent the same way.
        val login = requireView().findViewById<TextInputEditText>(R.id.etLoginInput).text.toString().trim().lowercase()
        val vm = viewModel
        if (login.isEmpty()) {
            vm.result.value = Resource(Status.ENTRY_ERROR, null, null)
        } else {
            if (login.isPhone()) {
                // номер без кода страны должен состоять из 10 цифр
                val normalNumber = PhoneNumberUtils.normalizeNumber(login)
                // Only digits are checked from here on. Example: "+7 912 345-67-89" normalizes to
                // "+79123456789", loses the plus and has 11 digits. The leading digit is then
                // dropped, whatever it is, leaving 10 digits, which passes. Nine digits, or
                // twelve, fail with the message below.
                var number = normalNumber.replace("+", "")
                if (number.length == 11) {
                    number = number.substring(1, number.length)
                }
                if (number.length != 10) {
                    vm.result.value = Resource(Status.ENTRY_ERROR, null, "Телефон должен состоять из 10 цифр")
                    return
                }
            }

            // A phone login that passed the length check is converted with toPhone. If that gives
            // null, ENTRY_ERROR is posted with no message, and the observer shows the enter_login
            // string. The converted phone is sent both as the login and in the request data.
            if (login.isPhone()) {
                val phone = login.toPhone()
                if (phone != null) {
                    vm.validateUser(phone, ValidateUserData(phone = phone, reset = true))
                } else vm.result.value = Resource(Status.ENTRY_ERROR, null, null)
            } else {
                vm.validateUser(login, ValidateUserData(email = login, reset = true))
            }
        }
    }

    /**
     * Undoes showError in full. It runs at the start of each submit and again on LOADING, so an
     * old message never stays up during a new attempt.
     */
    fun clearError() {
        requireView().findViewById<TextView>(R.id.errorText).text = ""
        requireView().findViewById<TextView>(R.id.errorText).visibility = View.GONE
        setInputFocusListener(false)
        requireView().findViewById<FrameLayout>(R.id.loginInputLayout).setBackgroundResource(R.drawable.auth_edittext_shape)
    }

    /**
     * Each call replaces the field's listener. While focused, the field shows the in-focus shape
     * in both modes. When it loses focus, it goes back to the error border in error mode or the
     * plain border otherwise.
     */
    fun setInputFocusListener(isError: Boolean) {
        if (isError) {
            requireView().findViewById<TextInputEditText>(R.id.etLoginInput).setOnFocusChangeListener { _, hasFocus ->
                requireView().findViewById<FrameLayout>(R.id.loginInputLayout).setBackgroundResource(
                    if (hasFocus) R.drawable.auth_edittext_shape_in_focus
                    else R.drawable.auth_edittext_shape_error
                )
            }
        } else {
            requireView().findViewById<TextInputEditText>(R.id.etLoginInput).setOnFocusChangeListener { _, hasFocus ->
                requireView().findViewById<FrameLayout>(R.id.loginInputLayout).setBackgroundResource(
                    if (hasFocus) R.drawable.auth_edittext_shape_in_focus
                    else R.drawable.auth_edittext_shape
                )
            }
        }
    }

    /**
     * The background is set to the focused error shape at once. The listener installed here only
     * changes it on the next focus change.
     */
    private fun showError(error: String) {
        requireView().findViewById<TextView>(R.id.errorText).text = error
        requireView().findViewById<TextView>(R.id.errorText).visibility = View.VISIBLE
        setInputFocusListener(true)
        requireView().findViewById<FrameLayout>(R.id.loginInputLayout).setBackgroundResource(R.drawable.auth_edittext_shape_error_in_focus)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, so that factory is set before anything can
        // touch viewModel.
        inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInputFocusListener(false)
        requireView().findViewById<TextInputEditText>(R.id.etLoginInput).requestFocus()
        (requireActivity() as LoginActivity).setupEditorAction(requireView().findViewById<TextInputEditText>(R.id.etLoginInput)) {
            submitLogin()
        }
        requireView().findViewById<AppCompatButton>(R.id.btnRec).setOnClickListener {
            submitLogin()
        }
        // Each status is mapped to a number from 1 to 4. A null result or any other status maps to
        // 0, and nothing happens for it.
        viewLifecycleOwner.observe(viewModel.liveResult) { result ->
            val op = when (result?.status) {
                Status.SUCCESS -> 1
                Status.ERROR -> 2
                Status.ENTRY_ERROR -> 3
                Status.LOADING -> 4
                else -> 0
            }
            when (op) {
                1 -> {
                    requireView().findViewById<AppCompatButton>(R.id.btnRec).hideProgress(R.string.recover)
                    requireView().findViewById<TextInputEditText>(R.id.etLoginInput).hideKeyboard()
                    // The login is read from the field again, not taken from the result. Phone
                    // logins get the same toPhone conversion that submitLogin sent.
                    var login = requireView().findViewById<TextInputEditText>(R.id.etLoginInput).text.toString().trim().lowercase()
                    if (login.isPhone()) {
                        login = login.toPhone()!!
                    }
                    val activity = requireActivity() as LoginActivity
                    val recoveryCodeFragment = RecoveryCodeFragment().apply {
                        arguments = bundleOf("login" to login)
                    }
                    // The activity's loginFragment is pointed at the code screen before that
                    // screen is opened.
                    activity.loginFragment = recoveryCodeFragment
                    activity.openFragment(recoveryCodeFragment)
                }
                // Unlike ENTRY_ERROR, this path shows only the message, if there is one. It leaves
                // the background and the focus listener as they were.
                2 -> {
                    requireView().findViewById<AppCompatButton>(R.id.btnRec).hideProgress(R.string.recover)
                    result?.message?.let { errorMes ->
                        requireView().findViewById<TextView>(R.id.errorText).text = errorMes
                        requireView().findViewById<TextView>(R.id.errorText).visibility = View.VISIBLE
                    }
                }
                3 -> {
                    requireView().findViewById<AppCompatButton>(R.id.btnRec).hideProgress(R.string.recover)
                    // An empty field posts ENTRY_ERROR without a message, so the enter_login
                    // string is shown. A length failure shows its own text instead.
                    result?.message?.let { errorMes ->
                        showError(errorMes)
                    } ?: showError(resources.getString(R.string.enter_login))
                }
                4 -> {
                    // LOADING comes from doOnSubscribe in ValidateUserViewModel, so the button's
                    // progress and the cleared error show before any reply arrives.
                    requireView().findViewById<AppCompatButton>(R.id.btnRec).showProgress()
                    clearError()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val defaultValue = 0
    }
}
