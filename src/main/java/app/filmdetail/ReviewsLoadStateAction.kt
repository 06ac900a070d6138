package app.filmdetail

import serial.SerialFragment

import b1.b_2

class ReviewsLoadStateAction(
    private val fragment: SerialFragment
) : (b_2) -> Unit {

    override fun invoke(loadState: b_2) {
        val state = loadState.d_4.c
        // Drops the reviews row when loading has ended without any feedback
        if (state is b1.d.a_2 &&
            state.a &&
            fragment.feedbackAdapter.d() == 0
        ) {
            // The whole reviews row is removed from rowsAdapter, not just its items.
            fragment.rowsAdapter.j(fragment.reviewsList)
        }
    }
}
