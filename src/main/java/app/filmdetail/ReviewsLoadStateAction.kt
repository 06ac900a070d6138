package app.filmdetail

import serial.SerialFragment

import innova.films.android.tv.network.backmodels.base.Feedback

class ReviewsLoadStateAction(
    private val fragment: SerialFragment
) : (List<Feedback>) -> Unit {

    override fun invoke(reviews: List<Feedback>) {
        fragment.reviewsAdapter.setItems(reviews, null)
        // Drops the reviews row when loading has ended without any feedback
        if (fragment.reviewsAdapter.size() == 0) {
            // The whole reviews row is removed from rowsAdapter, not just its items.
            fragment.rowsAdapter.remove(fragment.reviewsList)
        }
    }
}
