package innova.films.android.tv.ui.activity

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The saved bank cards, as the profile's cards button opens them. */
@RunWith(RobolectricTestRunner::class)
class CardsActivityTest {

    @get:Rule
    val backend = TestBackend()

    @Test
    fun theUsersSavedCardsAreListed() {
        backend.signIn()
        val activity = Robolectric.buildActivity(CardsActivity::class.java).setup().get()
        val cards = activity.findViewById<RecyclerView>(R.id.rvCards)
        idleUntil { frame(); cards.childCount == 1 }
        assertEquals("4276 **** **** 1234", cards.getChildAt(0).findViewById<TextView>(R.id.cardMask).text)
    }
}

/** Lets a frame pass, so lists lay out the rows that arrived. */
private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
