/*
 * Confirms a finished registration or recovery and lets the user sign in at once with the login
 * and password from the fragment arguments. The button calls AuthViewModel.login, and the observer
 * on its result drives the button: LOADING shows progress, ERROR restores the label and shows the
 * message, and SUCCESS restarts LaunchActivity in a cleared task.
 */
package app.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

import adapters.CachedViewFragment
import app.download.Status
import innova.films.android.tv.R
import innova.films.android.tv.ui.activity.LaunchActivity
import kotlinx.android.synthetic.main.fragment_success_auth.*
import extensions.inject as injectFragment
import extensions.observe
import widgets.showProgress as bindProgressButton
import widgets.hideProgress as resetButton

class SuccessAuthFragment : CachedViewFragment(R.layout.fragment_success_auth) {

    /**
     * Lazy, so the view model is first built on use, after injection in onCreate has set factory.
     */
    private val viewModel by lazy { ViewModelProvider(this, factory)[AuthViewModel::class.java] }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        injectFragment()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnEnter.requestFocus()
        val login = arguments?.getString("login")
        val pass = arguments?.getString("pass")

        // Any other type, including a missing argument, gets the recovery title and subtitle.
        if (arguments?.getString("type") == "registration") {
            tvTitle.text = resources.getString(R.string.success_reg_title)
            tvSubtitle.text = resources.getString(R.string.success_reg_subtitle)
        } else {
            tvTitle.text = resources.getString(R.string.success_recovery_title)
            tvSubtitle.text = resources.getString(R.string.success_recovery_subtitle)
        }

        btnEnter.setOnClickListener {
            // A missing login or pass argument arrives as the text "null", since toString on a
            // null String? returns that.
            viewModel.login("android", "", login.toString(), pass.toString(), "xxx")
        }


        viewLifecycleOwner.observe(viewModel.result) { resource ->
            when (resource?.status) {
                Status.LOADING -> {
                    btnEnter.bindProgressButton()
                }
                Status.ERROR -> {
                    btnEnter.resetButton(R.string.enter_to_flex)
                    resource?.message?.let { errorText.text = it }
                }

                Status.SUCCESS -> {
                    btnEnter.resetButton(R.string.enter_to_flex)
                    val intent = Intent(context, LaunchActivity::class.java)
                    // Together these flags start LaunchActivity in a new task and clear the
                    // existing one, so Back does not lead to the auth screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent)
                }
                else -> {}
            }

        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
