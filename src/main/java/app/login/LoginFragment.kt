/*
 * Drives the TV login screen in two modes chosen by the view model's modeData: a QR mode and a
 * text mode. In QR mode the screen shows a QR code and a countdown for a code, and polls the
 * server for a token. In text mode a phone number or e-mail is checked and sent to request a code.
 * Polling runs on a Handler through pollRunnable: it starts in onResume only in QR mode and stops
 * in onStop or when a code is sent. submitLogin posts LOADING and then calls sendCode or posts
 * ENTRY_ERROR, and the resultData observer maps each status to button state, error text or
 * navigation to AuthCodeFragment.
 */
package app.login

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.telephony.PhoneNumberUtils
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelProvider
import adapters.CachedViewFragment as BaseFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import dagger.android.support.AndroidSupportInjection
import app.analytics.Analytics as AppDependency
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.request.MobileGetTokenRequest
import innova.films.android.tv.network.backmodels.request.SendCodeRequestBody
import innova.films.android.tv.ui.activity.LoginActivity
import innova.films.android.tv.ui.activity.NoTariffActivity
import innova.films.android.tv.utils.Settings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_auth.*
import navigation.FragmentNav
import app.download.Resource
import app.download.Status
import widgets.showProgress as restoreButton
import widgets.hideProgress as setButtonText
import extensions.hideKeyboard
import extensions.observe
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject

class LoginFragment : BaseFragment(R.layout.fragment_auth) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var appDependency: AppDependency

    /**
     * Built on first access from the injected factory, so it must not be read before onCreate has
     * run the injection.
     */
    val viewModel by lazy {
        ViewModelProvider(this, factory)[LoginViewModel::class.java]
    }

    /**
     * Holds the current token request of the poll, so that the next poll, onStop and a successful
     * code send can dispose it.
     */
    var requestDisposable: Disposable? = null

    /**
     * Countdown for the QR code's lifetime, replaced on each onCodeSent and cancelled in
     * onDestroy.
     */
    var timer: CountDownTimer? = null

    /**
     * Runs pollRunnable on the thread that created the fragment, and carries its repeated
     * reschedule.
     */
    private val handler = Handler()

    /**
     * Passed to sendMobileCode on each QR-mode resume.
     */
    var initialized = true

    // Polls for the token of the QR login and schedules itself again
    private val pollRunnable = object : Runnable {
        // Disposes the previous request first, so at most one token request is in flight. When
        // Settings.installationUniqueId is null, no request is made, but the poll is still rescheduled.
        override fun run() {
            // Disposing before making a new request also drops a slow response from the previous
            // poll.
            requestDisposable?.dispose()
            // Reads the lazy view model once, so the request chain below uses the same instance.
            val viewModel = viewModel
            requestDisposable = Settings.installationUniqueId?.let { code ->
                Api.requestWithoutUpdateToken(
                    viewModel.api.mobileGetToken(
                        MobileGetTokenRequest(code)
                    )
                )
                    .map { response -> response.token }
                    .doOnError { it.printStackTrace() }
                    .doOnSuccess { token -> viewModel.saveToken(token) }
            }?.subscribe(
                { (requireActivity() as LoginActivity).onAuthorized() },
                { it.printStackTrace() }
            )
            // The reschedule happens after every run, whatever the outcome, so polling goes on
            // until removeCallbacks in onStop, onResume or the SUCCESS branch.
            handler.postDelayed(this, NoTariffActivity.CHECK_INTERVAL_MILLIS)
        }
    }

    /**
     * Reads the login field, trims and lowercases it, then sorts it as phone, e-mail or invalid.
     * Only the first two send a code request, and the chosen request is stored in sendCodeRequest
     * so the SUCCESS branch can pass the login and its type on.
     */
    fun submitLogin() {
        clearErrors()
        val input = requireView().findViewById<TextInputEditText>(R.id.etLoginInput).text.toString().trim().lowercase()
        val viewModel = viewModel

        // LOADING is posted before validation, so the button and error state are reset even when
        // the input turns out to be invalid.
        viewModel.resultChannel.postValue(Resource(Status.LOADING, null, null))
        // Accepts an optional +7, 7 or 8 prefix, an area code starting with 4, 8 or 9 in optional
        // brackets, then 3, 2 and 2 digits, each group optionally led by a space or hyphen.
        val phoneRegex = Pattern.compile("^(\\+7|7|8)?[\\s\\-]?\\(?[489][0-9]{2}\\)?[\\s\\-]?[0-9]{3}[\\s\\-]?[0-9]{2}[\\s\\-]?[0-9]{2}\$")
        // Not anchored, so find() succeeds when any part of the input looks like an address; the
        // next two checks narrow it down.
        val emailRegex = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}")
        // Anchored over the whole input, so it fails if any of the listed bracket, comma, colon,
        // semicolon, quote or backslash characters appears anywhere.
        val nonWordRegex = Pattern.compile("^[^<>()\\[\\],:\\\\;\"]*\$")
        if (phoneRegex.matcher(input.lowercase()).find()) {
            // normalizeNumber strips the brackets, spaces and hyphens, so "+7 (912) 345-67-89"
            // becomes "+79123456789".
            var correctInput = PhoneNumberUtils.normalizeNumber(input)

            // Keep only the last 10 digits of the number
            if (input.length > 10) {
                // The length test is on the raw input, not the normalized one. For the example
                // above, reversing, taking 10 chars and reversing back gives "9123456789",
                // dropping the +7 prefix; an input of exactly 10 chars keeps the normalized value
                // as is.
                correctInput = correctInput.reversed().substring(0, 10).reversed()
            }
            val phoneReq = SendCodeRequestBody(phone = correctInput)
            viewModel.sendCodeRequest = phoneReq
            viewModel.sendCode(phoneReq)
        } else if (emailRegex.matcher(input.lowercase()).find()
                && nonWordRegex.matcher(input.lowercase()).find()
                && input.count { it == '@' } == 1
        ) {
            // The e-mail is sent in lowercase, since input was lowercased when read.
            val emailReq = SendCodeRequestBody(email = input)
            viewModel.sendCodeRequest = emailReq
            viewModel.sendCode(emailReq)
        } else {
            // For input that matches neither form, ENTRY_ERROR is emitted 500 ms after LOADING, on
            // the io scheduler. The subscription is kept in the view model's timerDisposables.
            Observable.just(true)
                .subscribeOn(Schedulers.io())
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribe(
                    {
                        // postValue is used because this callback runs off the main thread after
                        // the delay.
                        viewModel.resultChannel.postValue(Resource(Status.ENTRY_ERROR, null, null))
                    },
                    { ex ->
                        viewModel.resultChannel.postValue(Resource(Status.ERROR, null, ex.message))
                    }).let { viewModel.timerDisposables.add(it) }
        }
    }

    /**
     * Hides the error and turns the field and its focus listener back to the non-error look.
     */
    fun clearErrors() {
        requireView().findViewById<TextView>(R.id.errorText).text = ""
        requireView().findViewById<TextView>(R.id.errorText).visibility = View.GONE
        updateInputFocus(false)
        requireView().findViewById<FrameLayout>(R.id.loginInputLayout).setBackgroundResource(R.drawable.auth_edittext_shape)
    }

    /**
     * Shows the error under the field and makes the field keep its error background even when it
     * gains or loses focus.
     */
    fun showLoginError(text: String) {
        requireView().findViewById<TextView>(R.id.errorText).text = text
        requireView().findViewById<TextView>(R.id.errorText).visibility = View.VISIBLE
        updateInputFocus(true)
        requireView().findViewById<FrameLayout>(R.id.loginInputLayout).setBackgroundResource(R.drawable.auth_edittext_shape_error_in_focus)
    }

    /**
     * Shows the error and error background in the same way as showLoginError.
     */
    fun showLoginPasswordError(text: String) {
        requireView().findViewById<TextView>(R.id.errorText).text = text
        requireView().findViewById<TextView>(R.id.errorText).visibility = View.VISIBLE
        updateInputFocus(true)
        requireView().findViewById<FrameLayout>(R.id.loginInputLayout).setBackgroundResource(R.drawable.auth_edittext_shape_error_in_focus)
    }

    /**
     * Only sets the text; the field's background and focus listener stay as they were.
     */
    fun showErrorText(text: String) {
        requireView().findViewById<TextView>(R.id.errorText).text = text
        requireView().findViewById<TextView>(R.id.errorText).visibility = View.VISIBLE
    }

    /**
     * Replaces the field's focus listener rather than painting now, so the chosen look takes
     * effect on the next focus change. With hasFocus true the error background is used in both
     * focus states; otherwise the in-focus and plain shapes alternate.
     */
    fun updateInputFocus(hasFocus: Boolean) {
        etLoginInput.setOnFocusChangeListener { _, isFocused ->
            loginInputLayout?.setBackgroundResource(
                if (hasFocus) R.drawable.auth_edittext_shape_error_in_focus
                else if (isFocused) R.drawable.auth_edittext_shape_in_focus
                else R.drawable.auth_edittext_shape
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so factory and appDependency are set before
        // anything can read viewModel.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Stops further onTick calls that would write to the progress bar after the fragment is
        // gone.
        timer?.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Hides the soft keyboard whenever the screen is left, even without a stop.
        requireView().findViewById<TextInputEditText>(R.id.etLoginInput)?.hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps a single poll chain when the fragment resumes more than once.
        handler.removeCallbacks(pollRunnable)
        viewModel.let { viewModel ->
            if (viewModel.modeData.value == LoginMode.QR) {
                // Requests a fresh code; its answer arrives through onCodeSent and onLoginResult
                // set in onViewCreated.
                viewModel.sendMobileCode(initialized)
                viewModel.disposables.add(Api.requestWithoutUpdateToken(viewModel.api.window4())
                    .subscribe({ response -> viewModel.onWindow4Loaded(response) }, { it.printStackTrace() }))
                // The first poll runs on the next loop pass, and later ones are spaced by
                // CHECK_INTERVAL_MILLIS.
                handler.post(pollRunnable)
            }
        }
    }

    override fun onStop() {
        requireView().findViewById<TextInputEditText>(R.id.etLoginInput)?.hideKeyboard()
        // Polling and its in-flight request stop while the screen is not visible; onResume starts
        // them again.
        handler.removeCallbacks(pollRunnable)
        requestDisposable?.dispose()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getBoolean("unbind")

        // The QR login link is hidden for this app variant.
        if (Settings.isLegalApp) {
            requireView().findViewById<AppCompatTextView>(R.id.tvQRLogin).visibility = View.GONE
        }

        // When unbind is false, the new code is shown and the progress bar restarts from zero with
        // a countdown that ticks each second. With convertTime 60, timeLeft is 60000 ms and after
        // 30 ticks the bar is 30 * 100000 / 60000 = 50.
        viewModel.onCodeSent = { code, convertTime, unbind ->
            if (!unbind) {
                codeTv?.text = code
                if (progress?.visibility != View.VISIBLE)
                    progress?.visibility = View.VISIBLE
                progress?.progress = 0
                val timeLeft = convertTime * 1000L
                var ticks = 0
                // Cancels the previous countdown so two timers never advance the same bar.
                timer?.cancel()
                timer = object : CountDownTimer(timeLeft, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        ticks++
                        progress?.progress = (ticks * 100000L / timeLeft).toInt()
                    }

                    override fun onFinish() {
                        // Fills the bar at the end, since the tick count may stop short of the
                        // full total.
                        progress?.progress = 100
                    }
                }
                timer?.start()
            }
        }
        viewModel.onLoginResult = { qr, domen ->
            context?.let { ctx ->
                val qrBitmap: Bitmap = BarcodeEncoder().encodeBitmap("https://$domen", BarcodeFormat.QR_CODE, 400, 400)
                Observable.just(qrBitmap)
                    .subscribeOn(Schedulers.io())
                    .map { bitmap -> BitmapDrawable(ctx.resources, Bitmap.createScaledBitmap(bitmap, 400, 400, false)) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { drawable -> ivQrCode?.setImageDrawable(drawable) },
                        { ex -> errorText?.text = ex.message }
                    )
            }
            tvDescriptionDomen?.text = domen
        }

        // Clicking the code asks for a new one, passing true to sendMobileCode.
        codeTv.setOnClickListener {
            viewModel.sendMobileCode(true)
        }

        // Installs the plain focus look before any error has been shown.
        updateInputFocus(false)

        val inputEnter = requireView().findViewById<AppCompatButton>(R.id.btnEnter)
        val tvTerms = requireView().findViewById<TextView>(R.id.tvTerms)
        // Focused text turns white and unfocused text takes the selector colour, so D-pad focus is
        // visible on the TV screen.
        tvTerms.setOnFocusChangeListener { _, focused ->
            tvTerms.setTextColor(if (focused) tvTerms.resources.getColor(R.color.white) else tvTerms.resources.getColor(R.color.selector_seria_future_first))
        }
        val termsText = tvTerms.resources.getString(R.string.rules_text_two)
        val termsTextSpannable = SpannableString(termsText)
        // A normal-style span over the whole string, from 0 to its length.
        termsTextSpannable.setSpan(
            StyleSpan(Typeface.NORMAL), 0,
            termsTextSpannable.length, 0
        )
        tvTerms.text = termsTextSpannable
        // Opens the terms screen with empty arguments; loginFragment is set before navigating so
        // the activity knows the current fragment.
        tvTerms.setOnClickListener {
            val termsFragment = AuthTermsFragment().apply {
                arguments = Bundle()
            }

            val activity = tvTerms.context as LoginActivity
            activity.loginFragment = termsFragment
            FragmentNav.navigate(activity, termsFragment)
        }
        val tvPersonalData = requireView().findViewById<TextView>(R.id.tvPersonalData)
        tvPersonalData.setOnFocusChangeListener { _, focused ->
            tvPersonalData.setTextColor(if (focused) tvPersonalData.resources.getColor(R.color.white) else tvPersonalData.resources.getColor(R.color.selector_seria_future_first))
        }
        val personalText = tvPersonalData.resources.getString(R.string.rules_text_four)
        val personalDataSpannable = SpannableString(personalText)
        personalDataSpannable.setSpan(
            StyleSpan(Typeface.NORMAL), 0,
            personalDataSpannable.length, 0
        )
        tvPersonalData.text = personalDataSpannable
        // Opens the same terms fragment with action "personal_data", so it shows the personal data
        // text instead.
        tvPersonalData.setOnClickListener {
            val termsFragment = AuthTermsFragment().apply {
                arguments = Bundle().apply {
                    putString("action", "personal_data")
                }
            }

            val activity = tvPersonalData.context as LoginActivity
            activity.loginFragment = termsFragment
            FragmentNav.navigate(activity, termsFragment)
        }

        val tvMore = requireView().findViewById<TextView>(R.id.tvMore)
        tvMore.setOnFocusChangeListener { _, focused ->
            tvMore.setTextColor(if (focused) tvMore.resources.getColor(R.color.white) else tvMore.resources.getColor(R.color.selector_seria_future_first))
        }
        val moreText = tvMore.resources.getString(R.string.rules_text_six)
        val moreSpannable = SpannableString(moreText)
        moreSpannable.setSpan(
            StyleSpan(Typeface.NORMAL), 0,
            moreSpannable.length, 0
        )
        tvMore.text = moreSpannable
        // Opens MoreMenuFragment in the same way as the terms links.
        tvMore.setOnClickListener {
            val navFragment = MoreMenuFragment()
            val activity = tvMore.context as LoginActivity
            activity.loginFragment = navFragment
            FragmentNav.navigate(activity, navFragment)
        }

        // On key down only, D-pad down moves focus to the login field and consumes the event;
        // other keys are passed on.
        tvLoginPassword.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) when (keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    etLoginInput.requestFocus()
                    true
                }
                else -> false
            } else false
        }

        // The QR screen's focus is on the countdown bar: D-pad down from it switches to the phone or e-mail login.
        progress.setOnKeyListener(FragmentKeyListener(this))

        val activity = requireActivity() as LoginActivity
        // Submitting from the keyboard's editor action and clicking btnEnter both run submitLogin.
        activity.setupEditorAction(etLoginInput) {
            submitLogin()
        }

        inputEnter.setOnClickListener {
            submitLogin()
        }

        with(viewLifecycleOwner) {
            // Switches between the QR layout and the text layout, and moves focus to the progress
            // bar or the login field so the D-pad starts in the shown one.
            observe(viewModel.modeData) {
                when (it) {
                    LoginMode.QR -> {
                        requireView().findViewById<ConstraintLayout>(R.id.qrAuthLayout).visibility = View.VISIBLE
                        requireView().findViewById<ConstraintLayout>(R.id.textAuthLayout).visibility = View.GONE
                        requireView().findViewById<ContentLoadingProgressBar>(R.id.progress)?.requestFocus()
                    }

                    LoginMode.LOGIN_PASS -> {
                        requireView().findViewById<ConstraintLayout>(R.id.qrAuthLayout).visibility = View.GONE
                        requireView().findViewById<ConstraintLayout>(R.id.textAuthLayout).visibility = View.VISIBLE
                        requireView().findViewById<TextInputEditText>(R.id.etLoginInput).requestFocus()
                    }

                    else -> {}
                }
            }

            // Every status other than LOADING first puts the button text back to continue_string;
            // LOADING calls restoreButton and clears errors.
            observe(viewModel.resultData) {
                when (it?.status) {
                    Status.SUCCESS -> {
                        inputEnter.setButtonText(R.string.continue_string)
                        etLoginInput.hideKeyboard()
                        // The login is the e-mail if set, otherwise the phone; submitLogin sets
                        // only one of the two.
                        val login: String? = viewModel.sendCodeRequest?.email
                            ?: viewModel.sendCodeRequest?.phone
                        // The type is null when both or neither of email and phone are set.
                        val type: String? =
                            if (viewModel.sendCodeRequest?.email == null && viewModel.sendCodeRequest?.phone != null) "phone"
                            else if (viewModel.sendCodeRequest?.email != null && viewModel.sendCodeRequest?.phone == null) "email"
                            else null
                        // Polling stops before leaving for the code screen, so a late token cannot
                        // call onAuthorized behind it.
                        handler.removeCallbacks(pollRunnable)
                        requestDisposable?.dispose()
                        // The result's data is passed on as the code screen's "time" argument.
                        val codeFragment = AuthCodeFragment().apply {
                            arguments = bundleOf(
                                "login" to login,
                                "type" to type,
                                "time" to (it?.data as Int)
                            )
                        }
                        val loginActivity = requireActivity() as LoginActivity
                        loginActivity.loginFragment = codeFragment
                        FragmentNav.navigate(loginActivity, codeFragment)
                    }

                    // With no message, ERROR only restores the button and leaves the error view as
                    // it was.
                    Status.ERROR -> {
                        inputEnter.setButtonText(R.string.continue_string)
                        it?.message?.let { message ->
                            requireView().findViewById<TextView>(R.id.errorText).text = message
                            requireView().findViewById<TextView>(R.id.errorText).visibility = View.VISIBLE
                        }
                    }

                    // ENTRY_ERROR falls back to the enter_login string, as in the delayed post
                    // from submitLogin, which carries no message.
                    Status.ENTRY_ERROR -> {
                        inputEnter.setButtonText(R.string.continue_string)
                        showLoginError(it?.message ?: getString(R.string.enter_login))
                    }

                    // The password error shows text only, without the error background.
                    Status.PASSWORD_ERROR -> {
                        inputEnter.setButtonText(R.string.continue_string)
                        showErrorText(it?.message ?: getString(R.string.enter_password))
                    }

                    Status.TEXT_ERROR -> {
                        inputEnter.setButtonText(R.string.continue_string)
                        showLoginPasswordError(it?.message ?: getString(R.string.enter_login_password))
                    }

                    // restoreButton and clearErrors run on LOADING, which submitLogin posts before
                    // each validation.
                    Status.LOADING -> {
                        inputEnter.restoreButton()
                        clearErrors()
                    }

                    else -> {}
                }
            }
        }
    }
}
