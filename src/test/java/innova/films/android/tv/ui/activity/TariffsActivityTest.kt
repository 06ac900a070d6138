package innova.films.android.tv.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.payment.PaymentFragment
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Tariffs and paying for one: the list, the payment methods, a new card's QR paid or refused. */
@RunWith(RobolectricTestRunner::class)
class TariffsActivityTest {

    @get:Rule
    val backend = TestBackend()

    /**
     * Opens the tariffs as the profile does, moves from the tariff in that row on to the buy button and pays the tariff
     * with a new card's QR; the screen and its payment id.
     */
    private fun payTariffByQr(row: Int): Pair<TariffsActivity, Int> {
        backend.signIn()
        val activity = Robolectric.buildActivity(TariffsActivity::class.java).setup().get()
        val tariffs = activity.findViewById<RecyclerView>(R.id.rvTariffs)
        idleUntil { tariffs.adapter!!.itemCount == 2 && tariffs.childCount == 2 }
        assertEquals("Премиум", activity.findViewById<TextView>(R.id.tariffName).text)
        assertTrue(tariffs.isShown)
        tariffs.getChildAt(row).requestFocus()
        activity.findViewById<View>(R.id.btnGetSub).requestFocus()
        assertEquals(listOf("Премиум", "Стандарт")[row], activity.findViewById<TextView>(R.id.tariffName).text)
        activity.findViewById<View>(R.id.btnGetSub).performClick()
        idleUntil { payment(activity)?.view?.findViewById<View>(R.id.paymentVariantLayout)?.isShown == true }
        val view = payment(activity)!!.requireView()
        // The viewer's balance (0) does not cover the tariff: only the card is offered.
        assertTrue(view.findViewById<View>(R.id.balanceError).isShown)
        assertFalse(view.findViewById<View>(R.id.paymentFromBalance).isFocusable)

        view.findViewById<View>(R.id.paymentFromCard).performClick()
        idleUntil { view.findViewById<View>(R.id.cardsLayout).isShown }
        view.findViewById<View>(R.id.anotherCard).performClick()
        idleUntil { view.findViewById<View>(R.id.qrLayout).isShown && payment(activity)!!.viewModel._paymentId.value != null }
        assertEquals(listOf(payment(activity)!!.viewModel._paymentId.value), backend.server.pendingPayments())
        return activity to backend.server.pendingPayments().single()
    }

    private fun payment(activity: TariffsActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<PaymentFragment>().firstOrNull()

    /** Lets the payment screen poll the payment's status again (the first recheck comes after 5 s). */
    private fun pollUntil(done: () -> Boolean) = idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        done()
    }

    @Test
    fun theSecondTariffPaidByCardIsBoughtAndEndsTheTariffsScreen() {
        val (activity, id) = payTariffByQr(1)
        val view = payment(activity)!!.requireView()
        backend.server.settlePayment(id, true)
        pollUntil { view.findViewById<View>(R.id.resultLayout).isShown }
        assertEquals("Стандарт", backend.server.tariffOf("9161234567"))

        view.findViewById<View>(R.id.result).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aRefusedPaymentShowsTheErrorAndKeepsTheTariffs() {
        val (activity, id) = payTariffByQr(0)
        val view = payment(activity)!!.requireView()
        backend.server.settlePayment(id, false)
        pollUntil { view.findViewById<View>(R.id.resultLayout).isShown }

        assertEquals("Ошибка оплаты", view.findViewById<TextView>(R.id.resultTextTitle).text)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPendingPaymentIsNotTakenForPaid() {
        val (activity, _) = payTariffByQr(0)
        val view = payment(activity)!!.requireView()
        // "I have paid" while the provider has not confirmed yet.
        view.findViewById<View>(R.id.btnAlreadyPay).performClick()
        idleUntil { view.findViewById<View>(R.id.resultLayout).isShown }
        assertEquals("Ошибка оплаты", view.findViewById<TextView>(R.id.resultTextTitle).text)
    }
}
