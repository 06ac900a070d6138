/*
 * Drives the screen where a user types a four-character code sent to an email address or a phone,
 * then logs in with it. The arguments pick the channel and the resend timer offset, and onCreate
 * hands both to ResendCodeViewModel. onViewCreated then fills the titles, wires the input and
 * buttons, and observes three view-model streams. Code submission runs through a callback given to
 * LoginActivity.setupCodeInput, which either posts a CODE_INVALID result or starts the login
 * request. resultData drives loading, errors and the final step, stateData switches between the
 * code and success layouts, and timerSeconds toggles the countdown and the resend button.
 */
package app.login

import adapters.CachedViewFragment
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.download.Resource
import app.download.Status
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.request.LoginRequestBody
import innova.films.android.tv.network.backmodels.request.SendCodeRequestBody
import innova.films.android.tv.ui.activity.LoginActivity
import innova.films.android.tv.utils.Settings
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_auth_code.*
import utils.ViewUtils

/**
 * Needs a LoginActivity host, since several handlers cast requireActivity() to it, and needs
 * factory set before the view model is first read.
 */
class AuthCodeFragment : CachedViewFragment(R.layout.fragment_auth_code) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Lazy, so factory is read on first access; because factory is lateinit, reading viewModel
     * before it is assigned would throw.
     */
    val viewModel by lazy { ViewModelProvider(this, factory)[ResendCodeViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before viewModel is first touched below.
        ViewUtils.inject(this)
        super.onCreate(savedInstanceState)

        val type = arguments?.getString("type")
        val data = arguments?.getString("login")

        // getInt yields 0 when the key is absent, and the safe call yields null when there are no
        // arguments; either value goes to startTimer.
        val timerOffset = arguments?.getInt("time")

        // Any type other than "email", including null, is treated as a phone login.
        viewModel.sendCodeRequest = if (type == "email") SendCodeRequestBody(email = data) else SendCodeRequestBody(phone = data)
        viewModel.startTimer(timerOffset)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val type = arguments?.getString("type")
        val data = arguments?.getString("login")
        if (type == "email") {
            codeTitle.text = context?.getString(R.string.enter_code_email_title)
            codeSubtitle.text = context?.getString(R.string.enter_code_email_subtitle, data)
        } else {
            codeTitle.text = context?.getString(R.string.enter_code_phone_title)
            // For example, "9001234567" becomes "+7(900)123-45-67".
            codeSubtitle.text = context?.let {
                // a 10-digit number is shown as +7(XXX)XXX-XX-XX, anything else as null
                val phone = if (!data.isNullOrEmpty() && data.length == 10) {
                    "+7(" + data.substring(0, 3) + ")" + data.substring(3, 6) + "-" +
                            data.substring(6, 8) + "-" + data.substring(8, 10)
                } else null
                it.getString(R.string.enter_code_phone_subtitle, phone)
            }
        }

        // The four boxes get the normal background and focus listener before input is wired.
        val codes = listOf(code1, code2, code3, code4)
        setCodeBackgrounds(codes)
        (requireActivity() as LoginActivity).setupCodeInput(codes, etCode5) {
            // Runs each time LoginActivity invokes the callback; earlier errors and loading are
            // cleared first.
            resetCodeViews()

            val code = etCode5.text.toString()
            val model = viewModel
            var body: LoginRequestBody? = null
            // Fewer than four characters posts CODE_INVALID to resultChannel with a fixed message,
            // and no request is made.
            if (code.length < 4) {
                model.resultChannel.postValue(Resource(Status.CODE_INVALID, null,
                        "\u041a\u043e\u0434 \u0434\u043e\u043b\u0436\u0435\u043d \u0441\u043e\u0441\u0442\u043e\u044f\u0442\u044c \u0438\u0437 4 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432"))
            } else if (model.sendCodeRequest != null) {
                // Without an installation id, nothing is sent and no status is posted, so the screen
                // stays unchanged.
                if (Settings.installationUniqueId != null) {
                    // Email wins when both fields are set; if neither is set, body stays null and
                    // nothing is sent.
                    if (model.sendCodeRequest!!.email != null) {
                        body = LoginRequestBody(model.sendCodeRequest!!.email, null, code, Settings.installationUniqueId!!)
                    } else if (model.sendCodeRequest!!.phone != null) {
                        body = LoginRequestBody(null, model.sendCodeRequest!!.phone, code, Settings.installationUniqueId!!)
                    }
                    if (body != null) {
                        // Disposing the previous subscription first keeps at most one login in
                        // flight, so a stale response cannot reach onLoginSuccess or onLoginError.
                        model.loginDisposable?.dispose()
                        // onLoginSubscribe runs when the request is subscribed, before either
                        // result callback.
                        model.loginDisposable = Api.requestWithoutUpdateToken(
                                model.api.login(ViewUtils.deviceInfo(model.application.applicationContext), body))
                                .doOnSubscribe(model::onLoginSubscribe)
                                .subscribe(model::onLoginSuccess, model::onLoginError)
                    }
                }
            }
        }
        // Tapping the field again reopens the keyboard, which onPause and onStop hide.
        etCode5.setOnClickListener {
            ViewUtils.showKeyboard(etCode5)
        }
        // Focus starts on etCode5 with the keyboard open, so typing can begin at once.
        etCode5.requestFocus()
        ViewUtils.showKeyboard(etCode5)

        sendAgainBtn.setOnClickListener(CodeClickListener(this, 1))
        continueBtn.setOnClickListener {
            (requireActivity() as LoginActivity).closeWithResult()
        }

        // Colors the support address inside the help text when the string contains it; otherwise
        // the text is shown unstyled.
        val helpHtml = this.resources.getString(R.string.enter_reg_auth_help)
        val supportLinkStart = helpHtml.indexOf("support@app.example")
        val spannable = SpannableString(helpHtml)
        val color = ContextCompat.getColor(requireContext(), R.color.yellow_light)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the address
        // uncolored.
        if (supportLinkStart >= 0) {
            // 19 is the length of the support address
            spannable.setSpan(ForegroundColorSpan(color), supportLinkStart, supportLinkStart + 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        help.text = spannable

        ViewUtils.observe(viewLifecycleOwner, viewModel.resultData) {
            when (it?.status) {
                // In CODE state, resendEnabled true moves to the success layout, while false or
                // null closes LoginActivity with a result. In SUCCESS state only the keyboard is
                // hidden, and a null state closes as well.
                Status.SUCCESS -> {
                    resetCodeViews()

                    if (viewModel.stateData.value == AuthCodeState.CODE) {
                        val code = etCode5
                        if (viewModel.resendEnabled == true) {
                            ViewUtils.hideKeyboard(code)
                            viewModel.stateChannel.postValue(AuthCodeState.SUCCESS)
                        } else {
                            ViewUtils.hideKeyboard(code)
                            (requireActivity() as LoginActivity).closeWithResult()
                        }
                    } else if (viewModel.stateData.value == AuthCodeState.SUCCESS) {
                        val code = etCode5
                        ViewUtils.hideKeyboard(code)
                    } else {
                        val code = etCode5
                        ViewUtils.hideKeyboard(code)
                        (requireActivity() as LoginActivity).closeWithResult()
                    }
                }
                Status.LOADING -> {
                    if (it.data != null) {
                        // A Boolean payload sets loading directly, while a non-Boolean payload
                        // returns from the observer and changes nothing. Without a payload,
                        // loading is shown only in CODE state.
                        setLoading(it.data as? Boolean ?: return@observe)
                    } else if (viewModel.stateData.value == AuthCodeState.CODE) {
                        setLoading(true)
                    }
                }
                Status.ERROR -> {
                    // Loading is cleared in every state, but the message appears only in CODE
                    // state.
                    setLoading(false)
                    if (viewModel.stateData.value == AuthCodeState.CODE) {
                        codeErrorMessage.visibility = View.VISIBLE
                        codeErrorMessage.text = it.message
                    }
                }
                Status.CODE_INVALID -> {
                    setLoading(false)
                    if (viewModel.stateData.value == AuthCodeState.CODE) {
                        // An Int payload is read as a string resource id; otherwise the message is
                        // shown, and a null message shows nothing beyond clearing loading.
                        if (it.data is Int) {
                            val msg = resources.getString(it.data as Int)
                            showCodeError(msg)
                        } else {
                            it.message?.let { error -> showCodeError(error) }
                        }
                    }
                }
                else -> {}
            }
        }

        ViewUtils.observe(viewLifecycleOwner, viewModel.stateData) {
            // Every state change clears errors and loading, and a null state hides both layouts.
            resetCodeViews()
            ViewUtils.setVisible(codeLayout, it == AuthCodeState.CODE)
            ViewUtils.setVisible(successLayout, it == AuthCodeState.SUCCESS)
            if (it == AuthCodeState.SUCCESS) {
                continueBtn.requestFocus()
            }
        }

        ViewUtils.observe(viewLifecycleOwner, viewModel.timerSeconds) {
            // A value such as 30 shows the formatted countdown. Null with timerRunning set shows
            // the resend button, and null otherwise hides both.
            if (it != null) {
                recoveryTimerTv.setTextColor(resources.getColor(R.color.selector_login_button_text))
                recoveryTimerTv.text = getString(R.string.resend_code_in_secs, it)

                sendAgainBtn.visibility = View.GONE
                recoveryTimerTv.visibility = View.VISIBLE
            } else if (viewModel.timerRunning) {
                sendAgainBtn.visibility = View.VISIBLE
                recoveryTimerTv.visibility = View.GONE
            } else {
                sendAgainBtn.visibility = View.GONE
                recoveryTimerTv.visibility = View.GONE
            }
        }
    }

    override fun onPause() {
        val code = etCode5
        // The safe call covers a synthetic lookup that finds no view; the keyboard is hidden
        // before super runs.
        code?.let { ViewUtils.hideKeyboard(it) }
        super.onPause()
    }

    override fun onStop() {
        val code = etCode5
        code?.let { ViewUtils.hideKeyboard(it) }
        super.onStop()
    }


    /**
     * Hides and clears both error texts, restores normal backgrounds and the focus listener, and
     * hides the progress indicator.
     */
    fun resetCodeViews() {
        codeErrorMessage.visibility = View.GONE
        tvCodeInputError.text = ""

        val codes = listOf(code1, code2, code3, code4)
        setCodeBackgrounds(codes)

        setLoading(false)
    }

    /**
     * Marks all four boxes with the error background and rebuilds the focus listener with 1
     * instead of the 0 used by setCodeBackgrounds.
     */
    fun showCodeError(message: String) {
        val codes = listOf(code1, code2, code3, code4)
        for (code in codes) {
            code.setBackgroundResource(R.drawable.auth_edittext_code_error_shape)
        }
        etCode5.onFocusChangeListener = CodeBoxFocusListener(codes, 1)
        tvCodeInputError.text = message
    }

    /**
     * Also replaces etCode5's focus listener, so calling it drops the listener set by
     * showCodeError.
     */
    fun setCodeBackgrounds(codes: List<View>) {
        for (code in codes) {
            code.setBackgroundResource(R.drawable.auth_edittext_code_shape)
        }
        etCode5.onFocusChangeListener = CodeBoxFocusListener(codes, 0)
    }

    /**
     * Swaps the four boxes for the progress indicator and back; etCode5's visibility is left as it
     * is.
     */
    fun setLoading(state: Boolean) {
        code1.visibility = if (state) View.GONE else View.VISIBLE
        code2.visibility = if (state) View.GONE else View.VISIBLE
        code3.visibility = if (state) View.GONE else View.VISIBLE
        code4.visibility = if (state) View.GONE else View.VISIBLE

        progressStart.visibility = if (state) View.VISIBLE else View.GONE
    }
}
