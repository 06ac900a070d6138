/*
 * Drives a two-step sign-up screen: a login and password form, then a confirmation-code form,
 * switched by the view model's step LiveData. submitCredentials checks the form locally and asks
 * the view model to validate the user. submitRegistration sends the code, registers, and then logs
 * in with the same credentials through one RxJava chain. Both paths report only by writing a
 * Resource into the view model's resultSource, and the results observer set up in onViewCreated
 * turns each status into button, error and navigation changes. onViewCreated must have run before
 * either submit method, since every method reads views through requireView.
 */
package auth2

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import dagger.android.support.AndroidSupportInjection
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.request.AuthLoginRequest
import innova.films.android.tv.network.backmodels.request.RegistrationBody
import innova.films.android.tv.network.backmodels.request.ValidateUserData
import innova.films.android.tv.network.backmodels.response.AuthLoginResponse
import innova.films.android.tv.ui.activity.LoginActivity
import innova.films.android.tv.utils.Settings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.auth.SuccessAuthFragment
import app.login.CodeBoxFocusListener
import app.login.LinkFocusColorListener
import app.login.TermsLinkClickListener
import adapters.CachedViewFragment
import app.download.Resource
import extensions.clearText
import utils.ViewUtils.deviceInfo as deviceId
import utils.ViewUtils.formatSeconds
import utils.isPhone as isPhoneNumber
import extensions.normalizePhone
import extensions.observe
import extensions.setVisible
import extensions.showKeyboard
import navigation.addFragment as openFragment
import widgets.showProgress as resetState
import widgets.hideProgress as setButtonText
// The Resource statuses under this screen's names for them.
import app.download.Status.SUCCESS as STATUS_SUCCESS
import app.download.Status.ERROR as STATUS_ERROR
import app.download.Status.CODE_INVALID as STATUS_CODE_VALIDATION_ERROR
import app.download.Status.ENTRY_ERROR as STATUS_LOGIN_VALIDATION_ERROR
import app.download.Status.TEXT_ERROR as STATUS_ALL_VALIDATION_ERROR
import app.download.Status.PASSWORD_ERROR as STATUS_PASSWORD_VALIDATION_ERROR
import app.download.Status.LOADING as STATUS_LOADING

/**
 * The layout id goes to CachedViewFragment. Flow state, meaning the current step, the resend
 * countdown and request results, lives in LoginViewModel, so this fragment reads inputs and
 * re-renders from LiveData.
 */
class RegistrationFragment : CachedViewFragment(R.layout.fragment_registration) {
    /**
     * Filled by AndroidSupportInjection.inject in onCreate. As with any lateinit property, reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created on first access, which must come after injection because the provider needs factory.
     * A provider scoped to this fragment returns the same instance each time, so the observers and
     * both submit methods share one model.
     */
    val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, factory)[LoginViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, the order dagger-android uses for fragments, so
        // factory is set before any later lifecycle code reads viewModel.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installs the non-error focus handlers on both inputs. The companion's error helpers swap
        // in the error variants, and clearErrors swaps these back.
        setLoginFocusListener(false)
        setPasswordFocusListener(false)

        // The four boxes show the code. The code itself is read from etCode5 in
        // submitRegistration, and setupCodeInput receives both the boxes and that field.
        val codeBoxes = listOf(
            requireView().findViewById<TextView>(R.id.code1),
            requireView().findViewById<TextView>(R.id.code2),
            requireView().findViewById<TextView>(R.id.code3),
            requireView().findViewById<TextView>(R.id.code4)
        )
        highlightCodeFields(codeBoxes)

        (requireActivity() as LoginActivity).setupCodeInput(
            codeBoxes,
            requireView().findViewById<TextInputEditText>(R.id.etCode5)
        ) { }

        (requireActivity() as LoginActivity).setupEditorAction(
            requireView().findViewById<TextInputEditText>(R.id.etCode5)
        ) {
            // The code field's editor action submits the code exactly as btnConfirm does.
            submitRegistration()
        }

        requireView().findViewById<AppCompatButton>(R.id.btnConfirm).setOnClickListener {
            submitRegistration()
        }

        // btnDocs and btnSendCode both use ClickHandler, told apart only by the second argument.
        requireView().findViewById<AppCompatButton>(R.id.btnDocs).setOnClickListener(ClickHandler(this, 1))

        // Each of the three legal links is set up the same way: a focus listener and a click
        // listener built with a matching number, and its text wrapped in a SpannableString.
        val tvTerms = requireView().findViewById<TextView>(R.id.tvTerms)
        tvTerms.setOnFocusChangeListener(LinkFocusColorListener(tvTerms, 3))
        val termsText = tvTerms.resources.getString(R.string.rules_text_two)
        val spannableTerms = SpannableString(termsText).apply {
            // getString returns plain text, and this NORMAL StyleSpan covers it from 0 to length,
            // so the whole link renders in the regular face.
            setSpan(StyleSpan(Typeface.NORMAL), 0, length, 0)
        }
        tvTerms.text = spannableTerms
        tvTerms.setOnClickListener(TermsLinkClickListener(tvTerms, 3))

        val tvPersonalData = requireView().findViewById<TextView>(R.id.tvPersonalData)
        tvPersonalData.setOnFocusChangeListener(LinkFocusColorListener(tvPersonalData, 4))
        val pdText = tvPersonalData.resources.getString(R.string.rules_text_four)
        val spannablePd = SpannableString(pdText).apply {
            setSpan(StyleSpan(Typeface.NORMAL), 0, length, 0)
        }
        tvPersonalData.text = spannablePd
        tvPersonalData.setOnClickListener(TermsLinkClickListener(tvPersonalData, 4))

        val tvMore = requireView().findViewById<TextView>(R.id.tvMore)
        tvMore.setOnFocusChangeListener(LinkFocusColorListener(tvMore, 5))
        val moreText = tvMore.resources.getString(R.string.rules_text_six)
        val spannableMore = SpannableString(moreText).apply {
            setSpan(StyleSpan(Typeface.NORMAL), 0, length, 0)
        }
        tvMore.text = spannableMore
        tvMore.setOnClickListener(TermsLinkClickListener(tvMore, 5))

        (requireActivity() as LoginActivity).setupEditorAction(
            requireView().findViewById<TextInputEditText>(R.id.etPasswordInput)
        ) {
            // The password field's editor action runs the first step, the same as btnConfirmReg.
            submitCredentials()
        }

        requireView().findViewById<AppCompatButton>(R.id.btnConfirmReg).setOnClickListener {
            submitCredentials()
        }

        requireView().findViewById<AppCompatButton>(R.id.btnSendCode).setOnClickListener(ClickHandler(this, 3))
        // Central reaction to every Resource the view model emits. Null values are ignored, and
        // SUCCESS, ERROR and LOADING are read against the step current at delivery, so the same
        // status means different things on each form.
        viewLifecycleOwner.observe(viewModel.results) { result ->
            if (result == null) return@observe
            when (result.status) {
                STATUS_SUCCESS -> {
                    // At NEW_ACCOUNT, success comes from validateUser in submitCredentials. The
                    // button label is restored, the login is recorded, and the screen moves to the
                    // CODE step.
                    if (viewModel.step.value == RegistrationStep.NEW_ACCOUNT) {
                        // setButtonText is this file's alias of widgets.hideProgress. It is paired
                        // with resetState, the alias of widgets.showProgress, in the LOADING
                        // branch.
                        requireView().findViewById<AppCompatButton>(R.id.btnConfirmReg)
                            .setButtonText(R.string.registration)
                        requireView().findViewById<TextInputEditText>(R.id.etLoginInput).clearText()
                        requireView().findViewById<TextInputEditText>(R.id.etPasswordInput)
                            .clearText()
                        val loginText = requireView().findViewById<TextInputEditText>(
                            R.id.etLoginInput
                        ).text.toString().trim().lowercase()
                        val normalized = normalizeLogin(loginText)
                        viewModel.setLogin(normalized)
                        // Moves the step to CODE through stepSource, then picks the phone or email
                        // subtitle string according to whether the normalized login passes
                        // isPhoneNumber.
                        viewModel.stepSource.value = RegistrationStep.CODE
                        requireView().findViewById<TextView>(R.id.tvSubtitle2).text =
                            if (normalized.isPhoneNumber()) {
                                context?.getString(R.string.enter_code_from_phone)
                            } else {
                                context?.getString(R.string.enter_code_from_email)
                            }

                        // Focus and the soft keyboard go to etCode5 so the code can be typed at
                        // once.
                        requireView().findViewById<TextInputEditText>(R.id.etCode5)
                            .requestFocus()
                        requireView().findViewById<TextInputEditText>(R.id.etCode5).showKeyboard()
                    } else {
                        // At any other step, success comes from the registration-and-login chain
                        // in submitRegistration. The login and password are read from the fields
                        // again to hand them on.
                        val loginText = requireView().findViewById<TextInputEditText>(
                            R.id.etLoginInput
                        ).text.toString().trim().lowercase()
                        val normalized = normalizeLogin(loginText)
                        val password = requireView().findViewById<TextInputEditText>(
                            R.id.etPasswordInput
                        ).text.toString()
                        val activity = (requireActivity() as LoginActivity)
                        // SuccessAuthFragment receives the credentials under the keys login and
                        // pass, with type set to registration. It is stored on the activity as
                        // loginFragment before openFragment (navigation.addFragment) shows it.
                        val fragment = SuccessAuthFragment().apply {
                            arguments = bundleOf("login" to normalized, "pass" to password, "type" to "registration")
                        }
                        activity.loginFragment = fragment
                        activity.openFragment(fragment)
                    }
                }
                STATUS_ERROR -> {
                    // On the code form, ERROR comes from the registration chain or the local
                    // code-length check. An Int in data is treated as a string resource and
                    // resolved; otherwise the message, if non-null, is shown on the code boxes.
                    if (viewModel.step.value == RegistrationStep.CODE) {
                        requireView().findViewById<AppCompatButton>(R.id.btnConfirm)
                            .setButtonText(R.string.apply_recover)
                        if (result.data is Int) {
                            showCodeError(resources.getString(result.data))
                        } else {
                            result.message?.let { showCodeError(it) }
                        }
                    } else {
                        // Outside the code form the error goes to the shared errorText line, and
                        // the registration button leaves its progress state.
                        requireView().findViewById<AppCompatButton>(R.id.btnConfirmReg)
                            .setButtonText(R.string.registration)
                        result.message?.let {
                            requireView().findViewById<TextView>(R.id.errorText).text = it
                            requireView().findViewById<TextView>(R.id.errorText).visibility =
                                View.VISIBLE
                        }
                    }
                }
                STATUS_CODE_VALIDATION_ERROR -> {
                    // Handled only while the code form is showing; at any other step this status
                    // changes nothing on screen.
                    if (viewModel.step.value == RegistrationStep.CODE) {
                        requireView().findViewById<TextView>(R.id.codeErrorMessage).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.codeErrorMessage).text =
                            result.message
                    }
                }
                // Each field-validation status first restores the registration button. It then
                // shows the given message, or a default string when message is null, and marks the
                // matching field with the error shape.
                STATUS_LOGIN_VALIDATION_ERROR -> {
                    requireView().findViewById<AppCompatButton>(R.id.btnConfirmReg)
                        .setButtonText(R.string.registration)
                    result.message?.let {
                        showLoginError(this, it)
                    } ?: showLoginError(
                        this,
                        resources.getString(
                            R.string.enter_login
                        )
                    )
                }
                // Same pattern as the login case, applied to the password field only, with
                // enter_password as the fallback text.
                STATUS_PASSWORD_VALIDATION_ERROR -> {
                    requireView().findViewById<AppCompatButton>(R.id.btnConfirmReg)
                        .setButtonText(R.string.registration)
                    result.message?.let {
                        showPasswordError(this, it)
                    } ?: showPasswordError(
                        this,
                        resources.getString(
                            R.string.enter_password
                        )
                    )
                }
                // Both fields are marked, with enter_login_password as the fallback.
                // submitCredentials emits this status when login and password are both empty.
                STATUS_ALL_VALIDATION_ERROR -> {
                    requireView().findViewById<AppCompatButton>(R.id.btnConfirmReg)
                        .setButtonText(R.string.registration)
                    result.message?.let {
                        showLoginAndPasswordError(this, it)
                    } ?: showLoginAndPasswordError(
                        this,
                        resources.getString(
                            R.string.enter_login_password
                        )
                    )
                }

                // Puts the button that belongs to the current step into its progress state, then
                // clears any earlier errors before the new result arrives.
                STATUS_LOADING -> {
                    if (viewModel.step.value == RegistrationStep.CODE) {
                        requireView().findViewById<AppCompatButton>(R.id.btnConfirm)
                            .resetState()
                    } else {
                        requireView().findViewById<AppCompatButton>(R.id.btnConfirmReg)
                            .resetState()
                    }
                    clearErrors()
                }
            }
        }

        // Each step change clears errors and shows at most one of the two layouts. NEW_ACCOUNT
        // shows the form, CODE shows the code boxes, and any other value hides both.
        viewLifecycleOwner.observe(viewModel.step) { step ->
            clearErrors()
            requireView().findViewById<ConstraintLayout>(R.id.registrationLayout).setVisible(
                step == RegistrationStep.NEW_ACCOUNT,
            )
            requireView().findViewById<ConstraintLayout>(R.id.codeLayout).setVisible(
                step == RegistrationStep.CODE,
            )
        }

        // A number, for example 42, shows codeMessage with the countdown text from formatSeconds
        // and keeps btnSendCode disabled. Null hides the message and enables the button only when
        // canResend is true.
        viewLifecycleOwner.observe(viewModel.resendSeconds) { seconds ->
            if (seconds != null) {
                requireView().findViewById<TextView>(R.id.codeMessage).setTextColor(
                    resources.getColor(
                        R.color.selector_login_button_text
                    )
                )
                requireView().findViewById<TextView>(R.id.codeMessage).text = getString(
                    R.string.resend_code_in_secs, formatSeconds(
                        resources, seconds
                    )
                )

                setSendCodeState(View.VISIBLE, false)
            } else {
                if (viewModel.canResend) {
                    setSendCodeState(View.GONE, true)
                } else {
                    setSendCodeState(View.GONE, false)
                }
            }
        }

        // Initial focus goes to the login field.
        requireView().findViewById<TextInputEditText>(R.id.etLoginInput).requestFocus()
    }

    /**
     * Gives every box the normal code shape and installs CodeBoxFocusListener with 2 on etCode5.
     * showCodeError installs it with 3 after setting the error shape, so clearErrors calling this
     * method undoes a code error.
     */
    private fun highlightCodeFields(codeBoxes: List<View>) {
        codeBoxes.forEachIndexed { _, it -> it.setBackgroundResource(R.drawable.auth_edittext_code_shape) }

        requireView().findViewById<TextInputEditText>(R.id.etCode5).onFocusChangeListener =
            CodeBoxFocusListener(codeBoxes, 2)
    }

    /**
     * Runs the first step. It checks login and password locally, reports the first failure as a
     * validation Resource and returns, and calls validateUser only when every check passes. The
     * login is trimmed and lowercased; the password is used as typed.
     */
    fun submitCredentials() {
        clearErrors()
        var loginText = requireView().findViewById<TextInputEditText>(R.id.etLoginInput)
            .text.toString().trim().lowercase()

        val passwordText = requireView().findViewById<TextInputEditText>(R.id.etPasswordInput)
            .text.toString()
        with(viewModel) {
            // Both fields empty is checked first, so a single message covers both fields instead
            // of only the login error.
            if (loginText.isEmpty() && passwordText.isEmpty()) {
                viewModel.resultSource.value = Resource(STATUS_ALL_VALIDATION_ERROR, null, null)
                return
            } else if (loginText.isPhoneNumber() && loginText.isEmpty()) {
                viewModel.resultSource.value = Resource(STATUS_LOGIN_VALIDATION_ERROR, null, null)
                return
            } else if (loginText.isPhoneNumber()) {
                // normalizeNumber keeps digits and '+'. Then '+' is dropped, and an 11-digit
                // result loses its first digit. If isPhoneNumber accepts '+7 912 345-67-89', it
                // becomes '79123456789' and then '9123456789', and its 10 digits pass. Nine or
                // twelve digits fail with the fixed 10-digit message.
                val normalizedPhone = PhoneNumberUtils.normalizeNumber(loginText)
                loginText = normalizedPhone.replace("+", "")
                if (loginText.length == 11) {
                    loginText = loginText.substring(1, 11)
                }
                if (loginText.length != 10) {
                    viewModel.resultSource.value = Resource(
                        STATUS_LOGIN_VALIDATION_ERROR,
                        data = null,
                        message = "Телефон должен состоять из 10 цифр"
                    )
                    return
                }
            }

            // Any non-phone login reaches this check, so an empty email-style login fails here.
            if (loginText.isEmpty()) {
                viewModel.resultSource.value = Resource(STATUS_LOGIN_VALIDATION_ERROR, null, null)
                return
            }

            if (passwordText.isEmpty()) {
                viewModel.resultSource.value = Resource(STATUS_PASSWORD_VALIDATION_ERROR, null, null)
                return
            } else if (passwordText.length < 8) {
                viewModel.resultSource.value = Resource(
                    STATUS_PASSWORD_VALIDATION_ERROR,
                    data = null,
                    message = "Минимальная длина пароля должна быть 8 знаков"
                )
                return
            }

            // For phones, normalizePhone's result is sent, not the 10 digits kept above. A null
            // result is reported as a login error and no request is made.
            if (loginText.isPhoneNumber()) {
                val phone = normalizePhone(loginText)
                phone?.let {
                    // The same password fills both password slots, since the form has one password
                    // input. The last argument is false in both branches.
                    viewModel.validateUser(ValidateUserData(null, it, passwordText, passwordText, false))
                } ?: run {
                    viewModel.resultSource.value = Resource(STATUS_LOGIN_VALIDATION_ERROR, null, null)
                }
            } else {
                viewModel.validateUser(ValidateUserData(loginText, null, passwordText, passwordText, false))
            }

        }
    }

    /**
     * Phone-like text goes through normalizePhone and other text is returned unchanged. Because of
     * the !!, a phone-like string that normalizePhone maps to null throws NullPointerException, so
     * the input must be one normalizePhone accepts.
     */
    fun normalizeLogin(loginText: String): String {
        return if (loginText.isPhoneNumber()) normalizePhone(loginText)!! else loginText
    }

    /**
     * Runs the second step. It checks the code length, builds a RegistrationBody keyed by phone or
     * email, and subscribes to registration followed by login, keeping the Disposable in
     * registerRequest.
     */
    fun submitRegistration() {
        clearErrors()
        val code = requireView().findViewById<TextInputEditText>(R.id.etCode5)
            .text.toString()

        val loginText = requireView().findViewById<TextInputEditText>(R.id.etLoginInput)
            .text.toString().trim().lowercase()
        val normalizedLogin = normalizeLogin(loginText)
        val password = requireView().findViewById<TextInputEditText>(R.id.etPasswordInput)
            .text.toString()
        with(viewModel) {
            // Only a minimum length is checked. '123' posts ERROR with a message, which the
            // results observer shows on the code boxes; '1234' or longer continues.
            if (code.length < 4) {
                viewModel.resultSource.value = Resource(
                    STATUS_ERROR,
                    null,
                    message = "Код должен состоять из 4 символов"
                )
                return
            }

            // Phone-like logins fill phone and all others fill email. Both password fields get the
            // single typed password.
            val body = if (normalizedLogin.isPhoneNumber()) {
                RegistrationBody(
                    phone = normalizedLogin,
                    password1 = password,
                    password2 = password,
                    code = code
                )
            } else {
                RegistrationBody(
                    email = normalizedLogin,
                    password1 = password,
                    password2 = password,
                    code = code
                )
            }

            // Disposing the previous chain first cancels an attempt still in flight, so two taps
            // cannot both deliver results into resultSource.
            registerRequest?.dispose()
            // doOnSubscribe sits after subscribeOn, so it runs when subscribe is called on the
            // main thread, where setting a LiveData value is allowed.
            val registration = Api.request(api.authRegistration(body))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { resultSource.value = Resource(STATUS_LOADING, null, null) }
                .doOnError { it.printStackTrace() }

            // After registration the user is logged in with the same credentials
            var loginRequest: Single<AuthLoginResponse>? = null
            // The login leg is built only when Settings holds an installation id. It carries that
            // id with the same phone or email and password just registered.
            val installationUniqueId = Settings.installationUniqueId
            if (installationUniqueId != null) {
                val request = if (normalizedLogin.isPhoneNumber()) {
                    AuthLoginRequest(
                        password = password,
                        installationUniqueId = installationUniqueId,
                        phone = normalizedLogin
                    )
                } else {
                    AuthLoginRequest(
                        password = password,
                        installationUniqueId = installationUniqueId,
                        email = normalizedLogin
                    )
                }
                // deviceId is this file's alias of ViewUtils.deviceInfo, called with the
                // application context. The login Single also subscribes on the io scheduler.
                loginRequest = api.mobileAuthLogin(deviceId(app.applicationContext), request)
                    .subscribeOn(Schedulers.io())
            }

            // andThen starts the login only after registration completes, so a registration error
            // skips the login. observeOn brings both callbacks to the main thread, where success
            // posts SUCCESS carrying the login response and any error posts ERROR with its
            // message.
            registerRequest = registration.andThen(loginRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resultSource.value = Resource(STATUS_SUCCESS, it, null) },
                    { resultSource.value = Resource(STATUS_ERROR, null, it.message) }
                )
        }
    }

    /**
     * Resets every error display: the shared errorText, both input frames and their focus
     * handlers, the code error text, and the code boxes. It runs before each submit, on LOADING
     * and on every step change.
     */
    fun clearErrors() {
        requireView().findViewById<TextView>(R.id.errorText).text = ""
        requireView().findViewById<TextView>(R.id.errorText).visibility = View.GONE
        setLoginFocusListener(false)
        setPasswordFocusListener(false)
        requireView().findViewById<FrameLayout>(R.id.loginInputLayout)
            .setBackgroundResource(R.drawable.auth_edittext_shape)
        requireView().findViewById<FrameLayout>(R.id.passwordInputLayout)
            .setBackgroundResource(R.drawable.auth_edittext_shape)
        requireView().findViewById<TextView>(R.id.tvCodeInputError).text = ""
        highlightCodeFields(
            listOf(
                requireView().findViewById<TextView>(R.id.code1),
                requireView().findViewById<TextView>(R.id.code2),
                requireView().findViewById<TextView>(R.id.code3),
                requireView().findViewById<TextView>(R.id.code4)
            )
        )
    }

    /**
     * Replaces the login field's focus handler. The error helpers pass true; onViewCreated and
     * clearErrors pass false.
     */
    private fun setLoginFocusListener(showEtError: Boolean) {
        requireView().findViewById<TextInputEditText>(R.id.etLoginInput).onFocusChangeListener =
            FocusChangeHandler(
                this,
                showEtError,
                0
            )
    }

    /**
     * Password-field counterpart of setLoginFocusListener, built with the same handler class and
     * the same true or false rule.
     */
    private fun setPasswordFocusListener(showEtError: Boolean) {
        requireView().findViewById<TextInputEditText>(R.id.etPasswordInput)
            .onFocusChangeListener =
            FocusChangeHandler(
                this,
                showEtError,
                1
            )
    }

    /**
     * Gives all four boxes the error shape, reinstalls CodeBoxFocusListener with 3 instead of 2,
     * and shows the message under them. clearErrors reverses all three changes.
     */
    private fun showCodeError(errorMessage: String) {
        val codeBoxes = listOf(
            requireView().findViewById<TextView>(R.id.code1),
            requireView().findViewById<TextView>(R.id.code2),
            requireView().findViewById<TextView>(R.id.code3),
            requireView().findViewById<TextView>(R.id.code4)
        )

        codeBoxes.forEachIndexed { _, it ->
            it.setBackgroundResource(R.drawable.auth_edittext_code_error_shape)
        }

        requireView().findViewById<TextInputEditText>(R.id.etCode5).onFocusChangeListener =
            CodeBoxFocusListener(
                codeBoxes,
                3
            )
        requireView().findViewById<TextView>(R.id.tvCodeInputError).text =
            errorMessage
    }

    /**
     * Sets codeMessage visibility and btnSendCode's enabled state together, then colors the
     * button. Enabled means grey_mid with white text, plus a focus listener that switches to
     * yellow_light with main_black text while focused. Disabled means grey_blue with grey_mid
     * text.
     */
    private fun setSendCodeState(visibility: Int, enabled: Boolean) {
        requireView().findViewById<TextView>(R.id.codeMessage).visibility =
            visibility
        requireView().findViewById<AppCompatButton>(R.id.btnSendCode).isEnabled = enabled
        if (enabled) {
            requireView().findViewById<AppCompatButton>(R.id.btnSendCode).backgroundTintList =
                ColorStateList.valueOf(
                    requireView().findViewById<AppCompatButton>(R.id.btnSendCode).context.getColor(
                        R.color.grey_mid
                    )
                )
            requireView().findViewById<AppCompatButton>(R.id.btnSendCode).setTextColor(
                ContextCompat.getColor(
                    requireView().findViewById<AppCompatButton>(R.id.btnSendCode).context,
                    R.color.white
                )
            )
            requireView().findViewById<AppCompatButton>(R.id.btnSendCode).setOnFocusChangeListener { button, hasFocus ->
                button.backgroundTintList = ColorStateList.valueOf(button.context.getColor(if (hasFocus) R.color.yellow_light else R.color.grey_mid))
                (button as AppCompatButton).setTextColor(ContextCompat.getColor(button.context, if (hasFocus) R.color.main_black else R.color.white))
            }
        } else {
            requireView().findViewById<AppCompatButton>(R.id.btnSendCode).backgroundTintList =
                ColorStateList.valueOf(
                    requireView().findViewById<AppCompatButton>(R.id.btnSendCode).context.getColor(
                        R.color.grey_blue
                    )
                )
            requireView().findViewById<AppCompatButton>(R.id.btnSendCode).setTextColor(
                ContextCompat.getColor(
                    requireView().findViewById<AppCompatButton>(R.id.btnSendCode).context,
                    R.color.grey_mid
                )
            )
        }
    }

    /**
     * These helpers take the fragment as a parameter because companion functions have no instance,
     * yet they can still call its private focus-listener setters.
     */
    companion object {
        const val defaultValue = 0

        /**
         * Shows the message in errorText, switches the login field to its error focus handler, and
         * gives the login frame the error-in-focus shape.
         */
        private fun showLoginError(
            fragmentRegistration: RegistrationFragment,
            message: String
        ) {
            fragmentRegistration.requireView()
                .findViewById<TextView>(R.id.errorText).text = message
            fragmentRegistration.requireView()
                .findViewById<TextView>(R.id.errorText).visibility = View.VISIBLE
            fragmentRegistration.setLoginFocusListener(true)
            fragmentRegistration.requireView()
                .findViewById<FrameLayout>(R.id.loginInputLayout)
                .setBackgroundResource(R.drawable.auth_edittext_shape_error_in_focus)
        }

        /**
         * Does what showLoginError and showPasswordError each do, applied to both fields at once
         * under one message.
         */
        private fun showLoginAndPasswordError(
            fragmentRegistration: RegistrationFragment,
            message: String
        ) {
            fragmentRegistration.requireView()
                .findViewById<TextView>(R.id.errorText).text = message
            fragmentRegistration.requireView()
                .findViewById<TextView>(R.id.errorText).visibility = View.VISIBLE
            fragmentRegistration.setLoginFocusListener(true)
            fragmentRegistration.setPasswordFocusListener(true)
            fragmentRegistration.requireView()
                .findViewById<FrameLayout>(R.id.loginInputLayout)
                .setBackgroundResource(R.drawable.auth_edittext_shape_error_in_focus)
            fragmentRegistration.requireView()
                .findViewById<FrameLayout>(R.id.passwordInputLayout)
                .setBackgroundResource(R.drawable.auth_edittext_shape_error_in_focus)
        }

        /**
         * Shows the message in errorText and marks only the password field, leaving the login
         * field's state as it was.
         */
        private fun showPasswordError(
            fragmentRegistration: RegistrationFragment,
            message: String
        ) {
            fragmentRegistration.requireView()
                .findViewById<TextView>(R.id.errorText).text = message
            fragmentRegistration.requireView()
                .findViewById<TextView>(R.id.errorText).visibility = View.VISIBLE
            fragmentRegistration.setPasswordFocusListener(true)
            fragmentRegistration.requireView()
                .findViewById<FrameLayout>(R.id.passwordInputLayout)
                .setBackgroundResource(R.drawable.auth_edittext_shape_error_in_focus)
        }
    }
}
