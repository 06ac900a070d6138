package app.payment

import android.view.View
import androidx.core.widget.NestedScrollView
import com.facebook.shimmer.ShimmerFrameLayout
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.UserCard

/**
 * Runs for a null list too. It shows the card scroll area, hands the list to the adapter, then
 * stops the shimmer and hides it.
 */
class CardsListHandler(val fragment: PaymentFragment) : (List<UserCard>?) -> Unit {
    override fun invoke(cards: List<UserCard>?) {
        fragment.requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<NestedScrollView>(R.id.cardsScrollLayout).visibility = View.VISIBLE
        fragment.cardsAdapter.submitList(cards)
        fragment.requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerView).stopShimmer()
        fragment.requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerView).visibility = View.GONE
    }
}
