/*
 * Switches the payment screen between its panels according to a state string. Each recognised
 * state sets the visibility of the title, the result, rent-or-buy, payment-variant and wait
 * layouts, and the card and QR layouts nested in payFromCardLayout, so only that state's panel
 * shows among them, then usually moves focus into it. countryError can show only in the two
 * choosing states, when enabled is false and cardNumber is not "tariff"; every other state passes
 * false for it. Both result states wire the result row's click to a PaymentOptionClickListener
 * with an option number.
 */
package app.payment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import extensions.setVisible
import innova.films.android.tv.R

/**
 * Holds the fragment and reads its view model on every call, so each state change sees the view
 * model's current values rather than values captured when the handler was built.
 */
class PaymentStateHandler(val fragment: PaymentFragment) : (String?) -> Unit {
    /**
     * A null state does nothing, and so does any string not listed below, leaving the screen as it
     * was. Every branch calls requireView(), which throws IllegalStateException if the fragment
     * has no view, so the handler must only run while the fragment's view exists.
     */
    override fun invoke(it: String?) {
        it?.let {
            when (it) {
                "choose_quality" -> {
                    // Quality choice: only the title and rentBuyLayout are made visible.
                    fragment.requireView().findViewById<TextView>(R.id.title).visibility = View.VISIBLE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.resultLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.rentBuyLayout).visibility = View.VISIBLE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.paymentVariantLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.waitLayout).visibility = View.GONE
                    // Looked up within payFromCardLayout's subtree rather than the whole fragment
                    // view, so it finds the card layout inside that container.
                    fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.cardsLayout).visibility = View.GONE
                    fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.qrLayout).visibility = View.GONE
                    // Focus starts on rentVariantHD so directional navigation begins inside the
                    // newly shown panel.
                    fragment.requireView().findViewById<LinearLayout>(R.id.rentVariantHD).requestFocus()
                    // Shown when enabled is false and cardNumber is anything but "tariff"; e.g.
                    // enabled false with cardNumber "buy_or_rent" shows it, while enabled false
                    // with "tariff" does not.
                    fragment.requireView().findViewById<TextView>(R.id.countryError)
                        .setVisible(!fragment.viewModel.enabled && fragment.viewModel.cardNumber != "tariff")
                }
                "select_payment_method" -> {
                    // Payment method choice: title and paymentVariantLayout visible, everything
                    // else hidden, focus on the paymentFromBalance entry.
                    fragment.requireView().findViewById<TextView>(R.id.title).visibility = View.VISIBLE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.resultLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.rentBuyLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.paymentVariantLayout).visibility = View.VISIBLE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.waitLayout).visibility = View.GONE
                    fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.cardsLayout).visibility = View.GONE
                    fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.qrLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.paymentFromBalance).requestFocus()
                    // Same countryError rule as in choose_quality.
                    fragment.requireView().findViewById<TextView>(R.id.countryError).setVisible(!fragment.viewModel.enabled && fragment.viewModel.cardNumber != "tariff")
                }
                "waiting" -> {
                    // Waiting: title and waitLayout visible, the rest hidden, with no focus
                    // change.
                    fragment.requireView().findViewById<TextView>(R.id.title).visibility = View.VISIBLE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.resultLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.rentBuyLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.paymentVariantLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.waitLayout).visibility = View.VISIBLE
                    fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.cardsLayout).visibility = View.GONE
                    fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.qrLayout).visibility = View.GONE
                    // Waiting states hide countryError regardless of enabled.
                    fragment.requireView().findViewById<TextView>(R.id.countryError).setVisible(false)
                }
                "pay_waiting" -> {
                    // pay_waiting sets exactly the same visibility as waiting; the two strings
                    // differ only in name here, so keep them in step when editing either.
                    fragment.requireView().findViewById<TextView>(R.id.title).visibility = View.VISIBLE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.resultLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.rentBuyLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.paymentVariantLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.waitLayout).visibility = View.VISIBLE
                    fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.cardsLayout).visibility = View.GONE
                    fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.qrLayout).visibility = View.GONE
                    fragment.requireView().findViewById<TextView>(R.id.countryError).setVisible(false)
                }
                "select_card" -> {
                    // Card selection: title and cardsLayout inside payFromCardLayout visible, all
                    // other panels hidden.
                    fragment.requireView().findViewById<TextView>(R.id.title).visibility = View.VISIBLE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.resultLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.rentBuyLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.paymentVariantLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.waitLayout).visibility = View.GONE
                    fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.cardsLayout).visibility = View.VISIBLE
                    fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.qrLayout).visibility = View.GONE
                    // When progress is true, onCardPayment(null, false) runs at once.
                    // Otherwise focus moves into the card list.
                    when (fragment.viewModel.progress.value) {
                        true -> fragment.onCardPayment(null, false)
                        else -> fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<RecyclerView>(R.id.rvCards).requestFocus()
                    }
                    // Runs after the progress check in either case, including when onCardPayment
                    // has just been called.
                    fragment.requireView().findViewById<TextView>(R.id.countryError).setVisible(false)
                }
                "show_qr" -> {
                    // QR display: title and qrLayout visible, other panels hidden, focus on the
                    // btnAlreadyPay button.
                    fragment.requireView().findViewById<TextView>(R.id.title).visibility = View.VISIBLE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.resultLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.rentBuyLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.paymentVariantLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.waitLayout).visibility = View.GONE
                    fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.cardsLayout).visibility = View.GONE
                    fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.qrLayout).visibility = View.VISIBLE
                    fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<AppCompatButton>(R.id.btnAlreadyPay).requestFocus()
                    fragment.requireView().findViewById<TextView>(R.id.countryError).setVisible(false)
                }
                "buy_sucess" -> {
                    // With cardNumber "tariff" the result tap uses option 6, which reports the
                    // tariff. Any other value reports buy_or_rent_success with value 1 and
                    // uses option 7.
                    when (fragment.viewModel.cardNumber) {
                        "tariff" -> fragment.requireView().findViewById<LinearLayout>(R.id.result).setOnClickListener(PaymentOptionClickListener(fragment, 6))
                        else -> {
                            // Posts the result under key "buy_or_rent_success" on the parent
                            // fragment manager; a listener for that key receives it once it is at
                            // least STARTED, and if none is set yet the bundle is kept until one
                            // is, replaced by any later result under the same key.
                            fragment.parentFragmentManager.setFragmentResult("buy_or_rent_success", Bundle().apply { putInt("value", 1) })
                            // Option 7 is wired after the result is posted; both happen before the
                            // panel is made visible below.
                            fragment.requireView().findViewById<LinearLayout>(R.id.result).setOnClickListener(PaymentOptionClickListener(fragment, 7))
                        }
                    }
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.resultLayout).requestFocus()
                    // The success screen hides the title and shows only resultLayout; unlike
                    // buy_error it leaves resultIcon and resultTextTariffLayout as they were.
                    fragment.requireView().findViewById<TextView>(R.id.title).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.resultLayout).visibility = View.VISIBLE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.rentBuyLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.paymentVariantLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.waitLayout).visibility = View.GONE
                    fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.cardsLayout).visibility = View.GONE
                    fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.qrLayout).visibility = View.GONE
                    fragment.requireView().findViewById<TextView>(R.id.countryError).setVisible(false)
                }
                "buy_error" -> {
                    // Option 8 is wired whatever cardNumber is, unlike buy_sucess.
                    fragment.requireView().findViewById<LinearLayout>(R.id.result).setOnClickListener(PaymentOptionClickListener(fragment, 8))
                    fragment.requireView().findViewById<TextView>(R.id.title).visibility = View.GONE
                    // The error screen forces the result icon visible and the tariff text block
                    // hidden, so it does not depend on what an earlier state left there.
                    fragment.requireView().findViewById<ImageView>(R.id.resultIcon).visibility = View.VISIBLE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.resultTextTariffLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.resultLayout).visibility = View.VISIBLE
                    // Focus goes to resultLayout only after it has been made visible on the line
                    // above.
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.resultLayout).requestFocus()
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.rentBuyLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.paymentVariantLayout).visibility = View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.waitLayout).visibility = View.GONE
                    fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.cardsLayout).visibility = View.GONE
                    fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.qrLayout).visibility = View.GONE
                    fragment.requireView().findViewById<TextView>(R.id.countryError).setVisible(false)
                }
            }
        }
    }
}
