/*
 * When invoked, opens a screen chosen by the ordinal of the stored limitation's type. Ordinals 1
 * and 3 open the no-tariff screen with problem codes 1 and 4, and 3 also passes the details.
 * Ordinal 2 opens the limitation screen, and any other ordinal does nothing.
 */
package app.download

import app.filter.Problem
import innova.films.android.tv.ui.activity.LimitationActivity

class LimitationCheckAction(val manager: SubscriptionManager, val subscriptionInfo: FullSubscriptionInfo) : () -> Unit {

    override fun invoke() {
        val limitation = subscriptionInfo.limitation
        manager.let {
            when (limitation.type.ordinal) {
                1 -> it.startNoTariffActivity(Problem(1, null))
                2 -> {
                    it.application.applicationContext?.let { ctx -> LimitationActivity.launchLimitation(ctx) }
                }
                3 -> it.startNoTariffActivity(Problem(4, limitation.details))
                else -> {}
            }
        }
    }
}
