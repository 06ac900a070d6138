/*
 * Restores the bonus purchase form after a failed request. It re-enables Buy, hides the wait
 * layout, and shows the form, the Close button and the error text. The Buy and Close listeners are
 * left as they were, so a retry sends a new request.
 */
package app.payment

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import innova.films.android.tv.R

class ShowBuyErrorAction(private val fragment: PayFromBonusesFragment) :
    Function1<String?, Unit> {
    override fun invoke(text: String?) {
        fragment.requireView().findViewById<AppCompatButton>(R.id.btnBuy).isEnabled = true
        fragment.requireView().findViewById<ConstraintLayout>(R.id.waitLayout).visibility =
            View.GONE
        fragment.requireView().findViewById<ConstraintLayout>(R.id.buyByBonusLayout).visibility =
            View.VISIBLE
        fragment.requireView().findViewById<AppCompatButton>(R.id.btnClose).visibility =
            View.VISIBLE
        fragment.requireView().findViewById<TextView>(R.id.errorText).visibility =
            View.VISIBLE
        // A null message leaves errorText with what it already holds, such as the bad country text
        // set in onViewCreated or an earlier error.
        text?.let {
            fragment.requireView().findViewById<TextView>(R.id.errorText).text =
                text
        }
    }
}
