/*
 * Turns a non-null amount into a no-money display: for cardNumber "buy_or_rent" the quality value
 * picks the lease, rent or buy view, otherwise the balance state and the tariff message are
 * updated.
 */
package app.payment

import android.widget.TextView
import innova.films.android.tv.R

class PaymentAmountHandler(val fragment: PaymentFragment) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        it?.let {
            when (fragment.viewModel.cardNumber) {
                "buy_or_rent" -> {
                    when (fragment.viewModel.quality.value) {
                        "sd" -> fragment.showNoMoneyLease(it)
                        "hd_fhd" -> fragment.showNoMoneyRent(it)
                        "buy_hd_fhd" -> fragment.showNoMoneyBuy(it)
                    }
                }
                else -> {
                    // The flag is true when the amount is below cardId, e.g. 300 against 500 gives
                    // true; cardId!! throws if cardId is null.
                    fragment.updateBalanceState(it < fragment.viewModel.cardId!!, it)
                    fragment.requireView().findViewById<TextView>(R.id.balanceError).text = fragment.context?.getString(R.string.no_money_tariff)
                }
            }
        }
    }
}
