/*
 * Hides the card scroll area whatever Boolean arrives, null included, then calls
 * onCardPayment(null, false) only while the view model's message value is "select_card".
 */
package app.payment

import android.view.View
import androidx.core.widget.NestedScrollView
import innova.films.android.tv.R

class CardsHideHandler(val fragment: PaymentFragment) : (Boolean?) -> Unit {
    override fun invoke(hideCards: Boolean?) {
        fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<NestedScrollView>(R.id.cardsScrollLayout).visibility = View.GONE
        if (fragment.viewModel.message.value == "select_card") {
            fragment.onCardPayment(null, false)
        }
    }
}
