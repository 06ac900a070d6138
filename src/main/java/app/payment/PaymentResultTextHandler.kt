/*
 * Fills the two result texts for a quality string, then shows the matching no-money view. "sd" and
 * "hd_fhd" both use the rent strings and differ only in the "SD" or "HD" label passed in, while
 * "buy_hd_fhd" uses the buy strings without that label. Null and any other string change nothing.
 */
package app.payment

import android.widget.TextView
import innova.films.android.tv.R

class PaymentResultTextHandler(val fragment: PaymentFragment) : (String?) -> Unit {
    override fun invoke(it: String?) {
        it?.let {
            when(it) {
                "sd" -> {
                    // Both rent texts are formatted, the first with paymentUrl and the second with
                    // paymentId plus the quality label.
                    fragment.requireView().findViewById<TextView>(R.id.resultText).text = fragment.resources.getString(R.string.payment_result_rent_film, fragment.viewModel.paymentUrl)
                    fragment.requireView().findViewById<TextView>(R.id.resultTextTwo).text = fragment.resources.getString(R.string.payment_result_rent_text, fragment.viewModel.paymentId, "SD")
                    // The no-money view is skipped while price has no value, but the texts above
                    // are still set.
                    fragment.viewModel.price.value?.let { price ->
                        fragment.showNoMoneyLease(price)
                    }

                }
                "hd_fhd" -> {
                    fragment.requireView().findViewById<TextView>(R.id.resultText).text = fragment.resources.getString(R.string.payment_result_rent_film, fragment.viewModel.paymentUrl)
                    fragment.requireView().findViewById<TextView>(R.id.resultTextTwo).text = fragment.resources.getString(R.string.payment_result_rent_text, fragment.viewModel.paymentId, "HD")
                    fragment.viewModel.price.value?.let { price ->
                        fragment.showNoMoneyRent(price)
                    }
                }
                "buy_hd_fhd" -> {
                    fragment.requireView().findViewById<TextView>(R.id.resultText).text = fragment.resources.getString(R.string.payment_result_buy_film, fragment.viewModel.paymentUrl)
                    // The buy text takes no format arguments, so paymentId is not shown for
                    // purchases.
                    fragment.requireView().findViewById<TextView>(R.id.resultTextTwo).text = fragment.resources.getString(R.string.payment_result_buy_text)
                    fragment.viewModel.price.value?.let { price ->
                        fragment.showNoMoneyBuy(price)
                    }
                }
                else -> {}
            }
        }
    }
}
