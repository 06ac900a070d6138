/*
 * Exercises PaymentFragment in its buy_or_rent variant, added into DetailHost with the film's
 * prices as arguments after signing in. open waits for the view model's price to be set, and then
 * the tests pick a rent or buy option and check which ways to pay the screen offers. The 99 rent
 * fits the 250 balance and is paid from it. The 297 purchase does not fit, so the balance error
 * shows and the balance option cannot take focus.
 */
package app.payment

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import navigation.FragmentNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Renting or buying a film from its card (variant buy_or_rent), from the balance. */
@RunWith(RobolectricTestRunner::class)
class PaymentFragmentTest {

    @get:Rule
    val backend = TestBackend()

    /** The purchase screen for "Северный ветер" (99 to rent, 297 to buy), opened as the card's rent/buy button does, for the guest (balance 250). */
    private fun open(): View {
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        val host = Robolectric.buildActivity(DetailHost::class.java).setup().get()
        val fragment = PaymentFragment().apply {
            arguments = bundleOf("variant" to "buy_or_rent", "filmName" to "Северный ветер", "filmId" to 1, "filmSlug" to "severnyj-veter",
                "purchasePrice" to 297, "sdLeasePrice" to 99, "hdLeasePrice" to 99, "leasePeriod" to 48, "isAvailableInCurrentCountry" to true)
        }
        FragmentNav.addFragment(host, fragment)
        shadowOf(Looper.getMainLooper()).idle()
        // The price is set once the fragment has loaded its data, and the tests click only after
        // that.
        idleUntil { fragment.viewModel.price.value != null }
        return fragment.requireView()
    }

    @Test
    fun aFilmIsRentedFromTheBalance() {
        val view = open()
        assertTrue(view.findViewById<View>(R.id.rentBuyLayout).isShown)
        // Choosing the SD rent opens the ways to pay, with no balance error, since 99 is within
        // 250.
        view.findViewById<View>(R.id.rentVariantSD).performClick()
        assertTrue(view.findViewById<View>(R.id.paymentVariantLayout).isShown)
        assertFalse(view.findViewById<View>(R.id.balanceError).isShown)

        view.findViewById<View>(R.id.paymentFromBalance).performClick()
        // The result layout appears after paying from the balance, and its text is visible.
        idleUntil { view.findViewById<View>(R.id.resultLayout).isShown }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.resultText).visibility)
    }

    @Test
    fun buyingForMoreThanTheBalanceLeavesOnlyTheCard() {
        val view = open()
        view.findViewById<View>(R.id.buyVariantHD).performClick()
        // 297 is more than 250, so the balance error shows as soon as the buy option is picked.
        assertTrue(view.findViewById<View>(R.id.balanceError).isShown)
        // The balance option loses focus, so on a D-pad only the card option can be reached.
        assertFalse(view.findViewById<View>(R.id.paymentFromBalance).isFocusable)
    }
}
