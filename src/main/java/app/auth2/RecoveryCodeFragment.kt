/*
 * Runs a two-step password recovery screen: the user enters a code sent to the login, then sets a
 * new password. onCreate puts the "login" argument into the fragment-scoped ResetCodeViewModel and
 * requests a reset code. onViewCreated wires the listeners and observes three view-model streams.
 * submitCode and submitNewPassword post LOADING, SUCCESS or ERROR resources into the view model's
 * result. The liveResult observer restyles the fields and, depending on liveState, either moves
 * from CODE to NEW_PASS or opens SuccessAuthFragment, while the errorCode stream decides whether
 * the resend button is enabled.
 */
package app.auth2

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import adapters.CachedViewFragment
import app.download.Resource
import app.download.Status
import app.login.CodeBoxFocusListener
import app.auth.SuccessAuthFragment
import utils.ViewUtils
import widgets.showProgress as hide
import extensions.inject as injectFragment
import utils.isPhone
import extensions.observe
import navigation.replaceFragment
import widgets.hideProgress as setButtonText
import extensions.showKeyboard
import extensions.setVisible as visible
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.request.AuthCheckCodeRequest
import innova.films.android.tv.network.backmodels.request.ValidateUserData
import innova.films.android.tv.ui.activity.LoginActivity
import javax.inject.Inject

/**
 * One layout holds both the code step and the new-password step, and the liveState observer shows
 * one of them at a time.
 */
class RecoveryCodeFragment : CachedViewFragment(R.layout.fragment_recovery_code) {

    /**
     * Set by injectFragment() in onCreate, which runs before anything reads viewModel.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Created on first access, which happens in onCreate after injection, so factory is already
     * set. It is scoped to this fragment, so login and codeSent are kept in the view model rather
     * than in the view.
     */
    private val viewModel: ResetCodeViewModel by lazy {
        ViewModelProvider(this, factory).get(
            ResetCodeViewModel::class.java
        )
    }

    /**
     * Switches both password frames between the error and normal backgrounds. It also gives both
     * inputs a new FocusStyleListener whose second argument differs per field and per mode: 1 and
     * 2 in error, 3 and 4 otherwise.
     */
    private fun setPasswordFieldsError(isError: Boolean) {
        requireView().apply {
            if (isError) {
                findViewById<FrameLayout>(R.id.pass1InputLayout)
                    .setBackgroundResource(R.drawable.auth_edittext_shape_error)
                findViewById<FrameLayout>(R.id.pass2InputLayout)
                    .setBackgroundResource(R.drawable.auth_edittext_shape_error)
                findViewById<TextInputEditText>(R.id.etPass1Input)
                    .onFocusChangeListener = FocusStyleListener(this@RecoveryCodeFragment, 1)
                findViewById<TextInputEditText>(R.id.etPass2Input)
                    .onFocusChangeListener = FocusStyleListener(this@RecoveryCodeFragment, 2)
            } else {
                findViewById<FrameLayout>(R.id.pass1InputLayout)
                    .setBackgroundResource(R.drawable.auth_edittext_shape)
                findViewById<FrameLayout>(R.id.pass2InputLayout)
                    .setBackgroundResource(R.drawable.auth_edittext_shape)
                findViewById<TextInputEditText>(R.id.etPass1Input)
                    .onFocusChangeListener = FocusStyleListener(this@RecoveryCodeFragment, 3)
                findViewById<TextInputEditText>(R.id.etPass2Input)
                    .onFocusChangeListener = FocusStyleListener(this@RecoveryCodeFragment, 4)
            }
        }
    }

    /**
     * Resets the given code boxes to the normal background and gives etCode5 a
     * CodeBoxFocusListener over those same views with argument 4. showCodeError does the same with
     * the error background and argument 5.
     */
    private fun setCodeFieldsStyle(codeViews: List<View>) {
        codeViews.forEach { it.setBackgroundResource(R.drawable.auth_edittext_code_shape) }
        requireView().findViewById<TextInputEditText>(R.id.etCode5)
            .onFocusChangeListener = CodeBoxFocusListener(codeViews, 4)
    }

    /**
     * Runs before each submission, on each success and on each step change, so messages from an
     * earlier request or step are removed. codeErrorMessage is hidden, while the two input error
     * texts are only blanked.
     */
    private fun clearErrors() {
        requireView().apply {
            findViewById<TextView>(R.id.codeErrorMessage).visibility = View.GONE
            findViewById<TextView>(R.id.tvPassInputError).text = ""
            findViewById<TextView>(R.id.tvCodeInputError).text = ""
            setPasswordFieldsError(false)
            setCodeFieldsStyle(getCode())
        }
    }

    /**
     * When enabled is false, the button is greyed, but the focus listener it had before stays
     * attached, because a new one is set only when it is enabled.
     */
    private fun setSendCodeState(visibility: Int, enabled: Boolean) {
        requireView().findViewById<TextView>(R.id.codeMessage).visibility = visibility
        requireView().findViewById<AppCompatButton>(R.id.btnSendCode).apply {
            isEnabled = enabled
            if (enabled) {
                backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.grey_mid))
                setTextColor(ContextCompat.getColor(context, R.color.white))
                onFocusChangeListener = FocusStyleListener(this@RecoveryCodeFragment, 0)
            } else {
                backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.grey_blue))
                setTextColor(ContextCompat.getColor(context, R.color.grey_mid))
            }
        }
    }

    /**
     * Returns the four code boxes in order, used only for styling. The typed code itself is read
     * from etCode5 in submitCode.
     */
    private fun getCode() = with(requireView()) {
        listOf(
            findViewById<TextView>(R.id.code1),
            findViewById<TextView>(R.id.code2),
            findViewById<TextView>(R.id.code3),
            findViewById<TextView>(R.id.code4)
        )
    }

    /**
     * The error styling and message stay until the next clearErrors call.
     */
    private fun showCodeError(msg: String) {
        val codes = getCode()
        codes.forEach { it.setBackgroundResource(R.drawable.auth_edittext_code_error_shape) }
        requireView().findViewById<TextInputEditText>(R.id.etCode5)
            .onFocusChangeListener = CodeBoxFocusListener(codes, 5)
        requireView().findViewById<TextView>(R.id.tvCodeInputError).text = msg
    }

    /**
     * injectFragment runs before super.onCreate so the factory exists when viewModel is first
     * read. Without a "login" argument, login stays null: no code is requested, and submitCode,
     * resend and submitNewPassword all do nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectFragment()
        super.onCreate(savedInstanceState)
        viewModel.login = arguments?.getString("login")
        viewModel.login?.let { login -> viewModel.sendResetCode(login) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvSubtitle2).apply {
            // A null login gives null from the safe call, which falls into the else branch and
            // shows the email text.
            text = when (viewModel.login?.isPhone()) {
                true -> this@RecoveryCodeFragment.context?.getString(R.string.enter_code_from_phone)
                else -> this@RecoveryCodeFragment.context?.getString(R.string.enter_code_from_email)
            }
        }
        // Sets the normal styling for both steps before any result has arrived.
        setPasswordFieldsError(false)
        val code = getCode()
        setCodeFieldsStyle(code)
        (requireActivity() as LoginActivity)
            .setupCodeInput(code, requireView().findViewById(R.id.etCode5)) {}
        (requireActivity() as LoginActivity)
            .setupEditorAction(requireView().findViewById(R.id.etCode5)) { submitCode() }
        // Both the confirm button and the keyboard action on etCode5 call submitCode. The password
        // step is wired the same way through etPass2Input's action and btnChangePass.
        requireView().findViewById<AppCompatButton>(R.id.btnConfirm)
            .setOnClickListener { submitCode() }
        // Focuses the hidden-input field and opens the keyboard so code entry can start right
        // away.
        requireView().findViewById<TextInputEditText>(R.id.etCode5).requestFocus()
        requireView().findViewById<TextInputEditText>(R.id.etCode5).showKeyboard()
        // Sends the same request as onCreate. Whether the button can be pressed is controlled by
        // the errorCode observer through setSendCodeState.
        requireView().findViewById<AppCompatButton>(R.id.btnSendCode)
            .setOnClickListener { viewModel.login?.let { login -> viewModel.sendResetCode(login) } }
        (requireActivity() as LoginActivity)
            .setupEditorAction(requireView().findViewById(R.id.etPass2Input)) { submitNewPassword() }
        requireView().findViewById<AppCompatButton>(R.id.btnChangePass)
            .setOnClickListener { submitNewPassword() }

        // A null resource is ignored, and statuses not listed below change nothing.
        viewLifecycleOwner.observe(viewModel.liveResult) { resource ->
            if (resource == null) return@observe

            when (resource.status) {
                Status.SUCCESS -> {
                    clearErrors()
                    // liveState tells which step the success belongs to. In CODE, setting state to
                    // NEW_PASS makes the liveState observer swap the visible layouts. In any other
                    // step, the success is taken as the end of the password reset.
                    if (viewModel.liveState.value == ResetStep.CODE) {
                        requireView().findViewById<AppCompatButton>(R.id.btnConfirm)
                            .setButtonText(R.string.apply_recover)
                        (viewModel)
                            .state.value = ResetStep.NEW_PASS
                    } else {
                        requireView().findViewById<AppCompatButton>(R.id.btnChangePass)
                            .setButtonText(R.string.apply_recover)
                        // The new password is read again from etPass1Input at this moment. It is
                        // passed with the login and type "recovery", and loginFragment is assigned
                        // before the activity replaces the current fragment.
                        val login = viewModel.login
                        val pass = requireView().findViewById<TextInputEditText>(R.id.etPass1Input).text.toString()
                        val activity = requireActivity() as LoginActivity
                        val fragment = SuccessAuthFragment().apply {
                            arguments = bundleOf(
                                "login" to login,
                                "pass" to pass,
                                "type" to "recovery"
                            )
                        }
                        activity.loginFragment = fragment
                        activity.replaceFragment(fragment)
                    }
                }

                Status.ERROR -> {
                    if (viewModel.liveState.value == ResetStep.CODE) {
                        requireView().findViewById<AppCompatButton>(R.id.btnConfirm)
                            .setButtonText(R.string.apply_recover)
                        val data = resource.data
                        // An Int in data is used as a string resource id; otherwise the message
                        // text is used. If both are missing, only the confirm button is restored
                        // and the boxes stay normal.
                        if (data is Int) {
                            showCodeError(resources.getString(data))
                        } else {
                            resource.message?.let { showCodeError(it) }
                        }
                    } else {
                        requireView().findViewById<AppCompatButton>(R.id.btnChangePass)
                            .setButtonText(R.string.apply_recover)
                        // With a null message, the password fields stay in normal style and only
                        // the button is restored.
                        resource.message?.let {
                            setPasswordFieldsError(true)
                            requireView().findViewById<TextView>(R.id.tvPassInputError)
                                .text = it
                        }
                    }
                }

                Status.CODE_INVALID -> {
                    // A failed code request is shown under the code boxes, only during the CODE
                    // step.
                    if (viewModel.liveState.value == ResetStep.CODE) {
                        requireView().findViewById<TextView>(R.id.codeErrorMessage).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.codeErrorMessage).text =
                            resource.message
                    }
                }

                Status.LOADING -> {
                    // LOADING is posted just before each request and puts the button of the current
                    // step in progress.
                    if (viewModel.liveState.value == ResetStep.CODE) {
                        requireView().findViewById<AppCompatButton>(R.id.btnConfirm)
                            .hide()
                    } else {
                        requireView().findViewById<AppCompatButton>(R.id.btnChangePass)
                            .hide()
                    }
                }

                else -> {
                }
            }
        }

        // Fires once with the current value and then on each step change. It clears errors and
        // shows codeLayout only for CODE and newPassLayout only for NEW_PASS, so any other value
        // hides both.
        viewLifecycleOwner.observe(viewModel.liveState) { state ->
            clearErrors()
            requireView().findViewById<ConstraintLayout>(R.id.codeLayout)
                .visible(state == ResetStep.CODE)
            requireView().findViewById<ConstraintLayout>(R.id.newPassLayout)
                .visible(state == ResetStep.NEW_PASS)
        }

        // Remaining seconds until the code can be requested again; null when resending is possible
        viewLifecycleOwner.observe(viewModel.errorCode) { einTime ->
            if (einTime != null) {
                // A non-null value is formatted by ViewUtils.formatSeconds into
                // resend_code_in_secs, the message is shown and the resend button is disabled
                // until the value becomes null.
                requireView().findViewById<TextView>(R.id.codeMessage).setTextColor(
                    resources.getColor(R.color.selector_login_button_text)
                )
                requireView().findViewById<TextView>(R.id.codeMessage).text = getString(
                    R.string.resend_code_in_secs,
                    ViewUtils.formatSeconds(resources, einTime)
                )
                setSendCodeState(View.VISIBLE, false)
            } else {
                // Once the countdown is null, the message is hidden, and the button is enabled
                // only if viewModel.codeSent is true.
                if (viewModel.codeSent) setSendCodeState(View.GONE, true)
                else setSendCodeState(View.GONE, false)
            }
        }
    }


    /**
     * The whole code is read from etCode5. Fewer than 4 characters posts a local ERROR with no
     * network call, and the observer shows it under the boxes. For example "12" (length 2) fails
     * locally, while "1234" or a longer entry goes to the server.
     */
    private fun submitCode() {
        clearErrors()
        val code = requireView().findViewById<TextInputEditText>(R.id.etCode5).text.toString()
        viewModel.login?.let { login ->
            val vm = viewModel
            if (code.length < 4) {
                vm.result.value = Resource(
                    Status.ERROR,
                    null,
                    "\u041a\u043e\u0434 \u0434\u043e\u043b\u0436\u0435\u043d \u0441\u043e\u0441\u0442\u043e\u044f\u0442\u044c \u0438\u0437 4 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432"
                )
            } else {
                // The login goes into the phone field when isPhone() is true, otherwise into the
                // email field.
                val request = if (login.isPhone()) {
                    AuthCheckCodeRequest(phone = login, code = code)
                } else {
                    AuthCheckCodeRequest(email = login, code = code)
                }
                // LOADING is posted before subscribing, so the confirm button shows progress while
                // the check is in flight.
                vm.result.value = Resource(Status.LOADING, null, null)
                // Disposing the previous check before starting a new one means a repeated tap
                // leaves only one subscription writing to result. The disposable is kept on the
                // view model, not on the fragment.
                vm.checkCodeDisposable?.dispose()
                // A success posts SUCCESS with the response as data, which moves the observer from
                // CODE to NEW_PASS. A failure posts the throwable's message as ERROR.
                vm.checkCodeDisposable = Api.request(vm.api.authCheckCode(request))
                    .subscribe(
                        { vm.result.value = Resource(Status.SUCCESS, it, null) },
                        { vm.result.value = Resource(Status.ERROR, null, it.message) }
                    )
            }
        }
    }

    /**
     * The two passwords are first validated by the server with reset = true. A successful
     * validation posts nothing itself and only calls vm.resetPassword with the same values, so the
     * final SUCCESS or ERROR comes from there. A failed validation posts ERROR, shown under the
     * password fields.
     */
    private fun submitNewPassword() {
        clearErrors()
        val pass1 = requireView().findViewById<TextInputEditText>(R.id.etPass1Input).text.toString()
        val pass2 = requireView().findViewById<TextInputEditText>(R.id.etPass2Input).text.toString()
        // clearErrors has already run, so with a null login the errors are cleared but no request
        // is made.
        val login = viewModel.login ?: return
        val vm = viewModel
        // Same dispose-then-replace pattern as the code check. Here LOADING is posted in
        // doOnSubscribe, when the request is subscribed, instead of before it.
        vm.validateDisposable?.dispose()
        vm.validateDisposable = Api.request(
            vm.api.mobileAuthValidateUserData(
                ValidateUserData(password1 = pass1, password2 = pass2, reset = true)
            )
        )
            .doOnSubscribe { vm.result.value = Resource(Status.LOADING, null, null) }
            .subscribe(
                { vm.resetPassword(login, pass1, pass2) },
                { vm.result.value = Resource(Status.ERROR, null, it.message) }
            )
    }

    companion object {
        private const val INITIAL_STATE = 0
    }
}
