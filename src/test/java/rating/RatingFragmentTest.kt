/*
 * Signs in, opens «Последний рейс», clicks the rate button and the tenth star, then checks the
 * shown rating. It also reloads the film to check that the server kept the vote.
 */
package rating

import android.widget.FrameLayout
import android.widget.LinearLayout
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serial.openCard
import serial.shown

/** Rating a film from its card: the stars screen sends the vote and the card shows the new rating. */
@RunWith(RobolectricTestRunner::class)
class RatingFragmentTest {

    @get:Rule
    val backend = TestBackend()

    @Test
    fun aRatingIsSentAndShown() {
        backend.signIn()
        val card = openCard("poslednij-rejs")
        val fragment = card.fragment
        val info = fragment.infoActionsAdapter
        // The rate button lives in a view made by the info row's presenter. Item 0 is bound by
        // hand into a fresh FrameLayout, and its btnRate is clicked.
        val presenter = info.getPresenter(info.get(0))
        val holder = presenter.onCreateViewHolder(FrameLayout(card))
        presenter.onBindViewHolder(holder, info.get(0))
        holder.view.findViewById<android.view.View>(R.id.btnRate).performClick()

        val rating = shown<RatingFragment>(card)
        idleUntil { rating.view != null }
        // Child 9 is the tenth star, which gives the vote of 10 used in the expected average.
        rating.requireView().findViewById<LinearLayout>(R.id.stars).getChildAt(9).performClick()

        // Последний рейс is listed at 7.2; with this vote of 10 it is (7.2 + 10) / 2.
        idleUntil { fragment.viewModel.updatedRating.value == "8.6" }
        // Once the vote is answered, the rating screen is gone from the activity.
        assertTrue(card.supportFragmentManager.fragments.none { it is RatingFragment })
        // Reloading the film makes filmDetail come from the server again, so myRating shows what
        // the server stored.
        fragment.viewModel.loadFilm("poslednij-rejs")
        idleUntil { fragment.viewModel.filmDetail.value?.myRating != null }
        assertEquals(10, fragment.viewModel.filmDetail.value!!.myRating!!.amount)
    }
}
