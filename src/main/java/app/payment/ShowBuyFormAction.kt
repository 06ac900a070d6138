/*
 * Returns the screen to the purchase form after a rejected request with code 400. It re-enables
 * Buy, hides the wait layout, and shows the form, Close and the error text. Unlike
 * ShowBuyErrorAction it sets no text, so errorText shows its earlier content.
 */
package app.payment

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import innova.films.android.tv.R

class ShowBuyFormAction(private val fragment: PayFromBonusesFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<AppCompatButton>(R.id.btnBuy).isEnabled = true
        fragment.requireView().findViewById<ConstraintLayout>(R.id.waitLayout).visibility =
            View.GONE
        fragment.requireView().findViewById<ConstraintLayout>(R.id.buyByBonusLayout).visibility =
            View.VISIBLE
        fragment.requireView().findViewById<AppCompatButton>(R.id.btnClose).visibility =
            View.VISIBLE
        fragment.requireView().findViewById<TextView>(R.id.errorText).visibility =
            View.VISIBLE
    }
}
