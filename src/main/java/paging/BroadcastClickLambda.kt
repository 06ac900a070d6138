/*
 * Routes a tap on a broadcast: with neither a token nor the legal build it opens the login screen,
 * the legal build starts the player directly, and otherwise a subscription check picks the
 * outcome.
 */
package paging

import innova.films.android.tv.network.backmodels.base.SportBroadcast
import innova.films.android.tv.ui.activity.MainActivity
import innova.films.android.tv.utils.Settings

class BroadcastClickLambda(val fragment: TranslationsFragment) : (SportBroadcast) -> Unit {
    override fun invoke(broadcast: SportBroadcast) {
        when {
            Settings.token != null || Settings.isLegalApp -> {
                val viewModel = fragment.viewModel
                val openPlayer = OpenPlayerLambda(fragment, broadcast)
                val showNetworkError = NetworkErrorLambda(fragment)
                if (Settings.isLegalApp) {
                    openPlayer()
                } else {
                    // Passes the player opener, the limitation handler, a message sink that
                    // discards its input and the network error reporter, in that order.
                    viewModel.checkSubscriptionWrapper.observeSubscription(
                        openPlayer,
                        ShowLimitationsLambda,
                        IgnoreStringLambda,
                        showNetworkError
                    )
                }
            }

            else -> (fragment.activity as? MainActivity)?.openLoginScreen()
        }
    }
}
