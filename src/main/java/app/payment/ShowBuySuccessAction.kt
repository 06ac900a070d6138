/*
 * Turns the bonus purchase screen into a success state after the request succeeds. The form comes
 * back with Buy enabled, while Close and the error text are hidden. Both button listeners are
 * replaced so that they call finishWithResult(true). The title, the Buy label and the bonusesText
 * are rewritten with the film name from the fragment's view model.
 */
package app.payment

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import android.text.Spannable
import android.text.SpannableString
import androidx.core.content.res.ResourcesCompat
import app.download.CustomTypefaceSpan
import innova.films.android.tv.R

class ShowBuySuccessAction(private val fragment: PayFromBonusesFragment) : () -> Unit {
    override fun invoke() {
        // Buy is enabled again, but from here on its click ends the screen instead of sending
        // another request.
        fragment.requireView().findViewById<AppCompatButton>(R.id.btnBuy).isEnabled = true
        fragment.requireView().findViewById<ConstraintLayout>(R.id.waitLayout).visibility =
            View.GONE
        fragment.requireView().findViewById<ConstraintLayout>(R.id.buyByBonusLayout).visibility =
            View.VISIBLE
        // Close is hidden, yet its listener is still replaced, so it leaves with the result if it
        // is shown again.
        fragment.requireView().findViewById<AppCompatButton>(R.id.btnClose).visibility =
            View.GONE
        fragment.requireView().findViewById<TextView>(R.id.errorText).visibility =
            View.GONE
        // After a purchase Buy and Close both leave with the result.
        fragment.requireView().findViewById<Button>(R.id.btnBuy)
            .setOnClickListener { fragment.finishWithResult(true) }
        fragment.requireView().findViewById<Button>(R.id.btnClose)
            .setOnClickListener { fragment.finishWithResult(true) }
        // Without a context the title, button label and text keep their purchase wording. Only the
        // visibility and listener changes above take effect.
        fragment.context?.let { context ->
            fragment.requireView().findViewById<TextView>(R.id.bonusesTitle).text =
                context.getString(R.string.bonuses_buy_success_title)
            fragment.requireView().findViewById<AppCompatButton>(R.id.btnBuy).text =
                context.getString(R.string.bonuses_buy_success)
            // When the font is missing, bonusesText keeps its earlier text.
            ResourcesCompat.getFont(context, R.font.montserrat_bold)?.let { customTypeface ->
                // The bold span runs from offset 5 and grows with the film name's length
                val spannable = SpannableString(
                    context.getString(
                        R.string.bonuses_buy_success_text,
                        fragment.viewModel.filmName
                    )
                ).apply {
                    // The span ends at the name length plus 8, or at 8 for a null name. For "Up"
                    // it covers offsets 5 to 10. The formatted text must reach that end, or
                    // setSpan throws.
                    setSpan(
                        CustomTypefaceSpan("", customTypeface), 5, fragment.viewModel.filmName?.length?.plus(
                            6
                        )?.plus(2) ?: 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                fragment.requireView().findViewById<TextView>(R.id.bonusesText).text =
                    spannable
            }
        }
    }
}
