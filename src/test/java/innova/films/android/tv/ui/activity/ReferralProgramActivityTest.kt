/*
 * Opens ReferralProgramActivity for a signed-in user and waits until the backend's bonus count,
 * offers list and history list have all loaded. Then a D-pad RIGHT press switches the visible list
 * from the offers to the history.
 */
package innova.films.android.tv.ui.activity

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The referral programme: the user's bonuses, the offers and the accrual history. */
@RunWith(RobolectricTestRunner::class)
class ReferralProgramActivityTest {

    @get:Rule
    val backend = TestBackend()

    @Test
    fun bonusesOffersAndHistoryAreShown() {
        backend.signIn()
        // The offers and history lists fill in asynchronously after setup, so the views are
        // fetched first and polled below.
        val activity = Robolectric.buildActivity(ReferralProgramActivity::class.java).setup().get()
        val offers = activity.findViewById<RecyclerView>(R.id.rvOffers)
        val history = activity.findViewById<RecyclerView>(R.id.rvHistory)
        // The wait needs all three conditions: one offer, one history entry and the bonus frame on
        // screen, since they arrive from separate answers.
        idleUntil { offers.adapter!!.itemCount == 1 && history.adapter!!.itemCount == 1 && activity.findViewById<View>(R.id.bonusesCountFrame).isShown }
        assertEquals("1", activity.findViewById<TextView>(R.id.bonusesCount).text)
        assertTrue(offers.isShown)
        // onKeyDown is called directly with a null event, so only the key code reaches the
        // handler.
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null)
        assertTrue(history.isShown && !offers.isShown)
    }
}
