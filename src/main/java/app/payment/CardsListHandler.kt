package app.payment

import android.view.View
import androidx.core.widget.NestedScrollView
import com.facebook.shimmer.ShimmerFrameLayout
import innova.films.android.tv.R

/**
 * Runs for a null list too. It shows the card scroll area, hands the list to the adapter, then
 * calls e() on the shimmer and hides it.
 */
class CardsListHandler(val fragment: PaymentFragment) : (List<CardViewItem>?) -> Unit {
    override fun invoke(cards: List<CardViewItem>?) {
        fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<NestedScrollView>(R.id.cardsScrollLayout).visibility = View.VISIBLE
        fragment.cardsAdapter.m(cards)
        fragment.requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerView).e()
        fragment.requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerView).visibility = View.GONE
    }
}
