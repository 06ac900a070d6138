/*
 * Opens a film card, clicks the second of its two reviews, and checks that OneReviewActivity shows
 * that review. The test then steps backward and forward with previous and next. buttons reports
 * which of prevView and nextView are visible: the first review shows only next and the second only
 * previous. click measures and lays out the button's RecyclerView by hand before clicking its
 * first child.
 */
package app.review

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.ui.activity.OneReviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import serial.clickItem
import serial.openCard

/** A review opened from the card's reviews row, stepped through with previous and next. */
@RunWith(RobolectricTestRunner::class)
class ReviewFragmentTest {

    @get:Rule
    val backend = TestBackend()

    @Test
    fun theClickedReviewOpensAndPreviousAndNextMove() {
        val card = openCard("gorod-ognej")
        idleUntil { card.fragment.reviewsAdapter.size() == 2 }
        // Index 1 is the second review. The click starts OneReviewActivity, which is read back as
        // the card's next started intent.
        clickItem(card.fragment.reviewsAdapter, 1, card)
        val intent = shadowOf(card).nextStartedActivity
        assertEquals(OneReviewActivity::class.java.name, intent.component!!.className)

        // The review screen is built from the very intent the card started.
        val activity = Robolectric.buildActivity(OneReviewActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.textView3)
        idleUntil { title.text.isNotEmpty() }
        assertEquals("Держит в напряжении", title.text.toString())
        assertTrue(activity.findViewById<View>(R.id.nameTv).isShown)
        // Previous and next leave the review's text room on a TV screen.
        val root = activity.window.decorView
        // The decor view is measured and laid out at 1280 by 720 pixels, so the text's width and
        // height below are real laid-out sizes.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 720)
        val text = activity.findViewById<TextView>(R.id.reviewTextTV)
        assertEquals("Каждая серия заканчивается так, что хочется смотреть дальше.", text.text.toString())
        assertTrue(text.isShown && text.width > 0 && text.height > 0)
        // The review opened from index 1 shows only previous.
        assertEquals(listOf(true, false), buttons(activity))

        click(activity, R.id.prevView)
        // Moving to the previous review updates the title with no idle step before the check, and
        // that review shows only next.
        assertEquals("Затянуто", title.text.toString())
        assertEquals(listOf(false, true), buttons(activity))

        click(activity, R.id.nextView)
        idleUntil { true }
        assertEquals("Держит в напряжении", title.text.toString())
        assertEquals(listOf(true, false), buttons(activity))
    }

    /** Whether previous and next are shown. */
    private fun buttons(activity: OneReviewActivity) =
        listOf(R.id.prevView, R.id.nextView).map { activity.findViewById<View>(it).visibility == View.VISIBLE }

    private fun click(activity: OneReviewActivity, id: Int) {
        val grid = activity.findViewById<RecyclerView>(id)
        // measure(0, 0) passes unspecified specs, and the fixed 400 by 100 layout then gives the
        // grid a child to click.
        grid.measure(0, 0)
        grid.layout(0, 0, 400, 100)
        grid.getChildAt(0).performClick()
    }
}
