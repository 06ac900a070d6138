/*
 * Shows the entry screen, whose two buttons both navigate to the same login destination. They pass
 * type "login" or "registration" as the argument, so that screen can tell which flow was chosen.
 */
package app.auth

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController

import adapters.CachedViewFragment
import innova.films.android.tv.R
import kotlinx.android.synthetic.main.fragment_enter.*
import extensions.inject as injectFragment

class AuthFragment : CachedViewFragment(R.layout.fragment_enter) {

    override fun onCreate(savedInstanceState: Bundle?) {
        injectFragment()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the login button initial focus, so key navigation starts on it.
        btnAuth.requestFocus()
        btnAuth.setOnClickListener {
            val action = AuthFragmentDirections.actionAuthFragmentToLoginFragment(
                    type = "login")
            findNavController().navigate(action)
        }

        btnReg.setOnClickListener {
            val action = AuthFragmentDirections.actionAuthFragmentToLoginFragment(
                    type = "registration")
            findNavController().navigate(action)
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
