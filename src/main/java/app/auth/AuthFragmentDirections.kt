package app.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import innova.films.android.tv.R

// What Safe Args generates for AuthFragment's one action (the nav graph is not in the tree).
class AuthFragmentDirections private constructor() {
    private data class ActionAuthFragmentToLoginFragment(
        val type: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_authFragment_to_loginFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("type", this.type)
            return result
        }
    }

    companion object {
        fun actionAuthFragmentToLoginFragment(type: String): NavDirections =
                ActionAuthFragmentToLoginFragment(type)
    }
}
