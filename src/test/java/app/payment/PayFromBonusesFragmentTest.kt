/*
 * Exercises PayFromBonusesFragment along two routes: after signing in, through the film card's
 * bonus button, and added straight into DetailHost with film arguments. Each test presses btnBuy,
 * waits for waitLayout to hide, and then reads either the success title or the error. After an
 * error the buy button stays enabled.
 */
package app.payment

import android.os.Looper
import android.view.View
import android.widget.TextView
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
import serial.openCard
import serial.shown

/** Paying for a film with bonuses, as the film card's bonus button opens it. */
@RunWith(RobolectricTestRunner::class)
class PayFromBonusesFragmentTest {

    @get:Rule
    val backend = TestBackend()

    /**
     * FragmentNav adds the fragment into DetailHost, which provides the rows_container. The idle
     * runs the transaction so requireView has a view to return.
     */
    private fun open(): View {
        val host = Robolectric.buildActivity(DetailHost::class.java).setup().get()
        val fragment = PayFromBonusesFragment().apply {
            arguments = bundleOf("filmName" to "Код молчания", "filmSlug" to "kod-molchaniya", "isAvailableInCurrentCountry" to true)
        }
        FragmentNav.addFragment(host, fragment)
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView()
    }

    @Test
    fun aFilmIsBoughtWithABonus() {
        backend.signIn("9160000005", "subscriber-pass")
        // A premiere, which the subscription does not include: the card offers renting, buying and the bonus.
        val card = openCard("zvyozdnyj-put-domoj")
        idleUntil { card.findViewById<View>(R.id.btnBonusLayout).isShown }
        // The bonus button is clicked only once the card shows it.
        card.findViewById<View>(R.id.btnBonusLayout).performClick()
        val view = shown<PayFromBonusesFragment>(card).requireView()
        view.findViewById<View>(R.id.btnBuy).performClick()
        // waitLayout hiding marks the end of the purchase request, whether it succeeded or failed.
        idleUntil { !view.findViewById<View>(R.id.waitLayout).isShown }
        assertEquals(view.context.getString(R.string.bonuses_buy_success_title), view.findViewById<TextView>(R.id.bonusesTitle).text)
        // On success the title switches to the success text and btnClose is not shown.
        assertFalse(view.findViewById<View>(R.id.btnClose).isShown)
    }

    @Test
    fun withoutBonusesTheFormComesBackWithItsError() {
        // This account gets the error path when it buys with bonuses.
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        val view = open()
        view.findViewById<View>(R.id.btnBuy).performClick()
        idleUntil { !view.findViewById<View>(R.id.waitLayout).isShown }
        assertTrue(view.findViewById<View>(R.id.errorText).isShown)
        // btnBuy stays enabled, so the purchase can be tried again.
        assertTrue(view.findViewById<View>(R.id.btnBuy).isEnabled)
    }
}
