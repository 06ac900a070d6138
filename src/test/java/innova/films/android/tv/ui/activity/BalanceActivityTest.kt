package innova.films.android.tv.ui.activity

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Topping up the balance with a saved card, confirmed by the payment provider, then closing. */
@RunWith(RobolectricTestRunner::class)
class BalanceActivityTest {

    @get:Rule
    val backend = TestBackend()

    @Test
    fun theBalanceIsToppedUpWithASavedCard() {
        backend.signIn()
        val activity = Robolectric.buildActivity(BalanceActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.etBalanceInput)
        input.setText("150")
        // The editor action on the amount field is what brings up the saved cards in this test.
        input.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        val cards = activity.findViewById<RecyclerView>(R.id.rvCards)
        // frame() advances the clock so the list lays out its rows. The wait ends only with the
        // cards shown and exactly one row.
        idleUntil { frame(); activity.findViewById<View>(R.id.cardsLayout).isShown && cards.childCount == 1 }
        assertEquals("4276 **** **** 1234", cards.getChildAt(0).findViewById<TextView>(R.id.cardMask).text)

        cards.getChildAt(0).performClick()
        // The card click must reach the server as a pending payment before it can be settled;
        // passing true confirms it.
        idleUntil { backend.server.pendingPayments().isNotEmpty() }
        backend.server.settlePayment(backend.server.pendingPayments().single(), true)
        idleUntil {
            // Each round advances the main clock five seconds, so the activity's timed work after
            // the payment can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            activity.findViewById<View>(R.id.resultLayout).isShown
        }
        assertEquals("Баланс пополнен успешно", activity.findViewById<TextView>(R.id.resultTextTitle).text)
        // The subtitle is expected to be formatted with the 150 typed earlier.
        assertEquals(activity.getString(R.string.add_balance_success_subtitle, 150), activity.findViewById<TextView>(R.id.resultText).text)

        // "Продолжить" closes the balance screen.
        activity.findViewById<View>(R.id.btnClose).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anAmountTooLongForTheFieldsNumberAsksForNoPayment() {
        backend.signIn()
        val activity = Robolectric.buildActivity(BalanceActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etBalanceInput).setText("99999999999")

        activity.findViewById<View>(R.id.btnPay).performClick()
        // A single idle without advancing the clock runs only what pay posted at once, then the
        // server is checked for payments.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(backend.server.pendingPayments().isEmpty())
        assertTrue(activity.findViewById<View>(R.id.etBalanceInput).isShown)
    }
}

/** Lets a frame pass, so lists lay out the rows that arrived. */
private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
