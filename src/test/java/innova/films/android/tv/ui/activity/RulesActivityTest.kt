package innova.films.android.tv.ui.activity

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.utils.Settings
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The legal documents: the document's text from the backend, its address and a QR of it. */
@RunWith(RobolectricTestRunner::class)
class RulesActivityTest {

    @get:Rule
    val backend = TestBackend()

    /** Opens the document as the log-in menu and the profile do, from the screen they are on. */
    private fun open(type: String): RulesActivity {
        // A bare Activity is enough as host: start() only needs a context to launch from, and the
        // started intent is read back from its shadow.
        val host = Robolectric.buildActivity(Activity::class.java).create().get()
        RulesActivity.start(host, type)
        return Robolectric.buildActivity(RulesActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun theAgeAgreementShowsItsTextAddressAndQr() {
        // The address below is built from this domain, so it must be set before the screen is
        // created.
        Settings.domen = "tv.example"
        val rules = open("agreement-18")
        assertEquals(rules.getString(R.string.rules_18), rules.findViewById<TextView>(R.id.titleRules).text)
        assertEquals("https://tv.example/agreement-18/", rules.findViewById<TextView>(R.id.urlTv).text)
        // The document text comes from the backend after the screen is up, so it is polled rather
        // than asserted at once.
        idleUntil {
            rules.findViewById<TextView>(R.id.textRules).text.toString() ==
                "Соглашение 18+. Материалы раздела предназначены для совершеннолетних."
        }
        // The QR bitmap is generated asynchronously; a non-null drawable is the only sign that it
        // is ready.
        idleUntil { rules.findViewById<ImageView>(R.id.qrIv).drawable != null }
    }

    @Test
    fun theCopyrightDocumentsAreOnlyAnAddressAndQr() {
        // Settings.domen is not set in this test, yet the address below uses another host and no
        // trailing slash.
        val rules = open("copyright_docs")
        assertEquals(View.VISIBLE, rules.findViewById<View>(R.id.qrLayout).visibility)
        assertEquals(View.GONE, rules.findViewById<View>(R.id.textLayout).visibility)
        // This type shows the address with no text section: qrLayout is visible and textLayout
        // GONE.
        assertEquals("https://cinema.example/copyright_docs", rules.findViewById<TextView>(R.id.urlTv).text)
        idleUntil { rules.findViewById<ImageView>(R.id.qrIv).drawable != null }
    }
}
