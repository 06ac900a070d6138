/*
 * Runs the access check from a NoTariffActivity's checkSubscriptionWrapper for several
 * test-backend accounts and follows the screen that it starts. check() returns null when access is
 * allowed, otherwise the intent the application was asked to start; the tests then build that
 * activity from the intent and read its views. One test pays tariff 1 through payment/start/ and
 * the server's settlePayment, and expects the frozen screen to finish with RESULT_OK.
 */
package app.download

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.filter.Problem
import innova.films.android.tv.R
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.ui.activity.LimitationActivity
import innova.films.android.tv.ui.activity.NoTariffActivity
import innova.films.android.tv.ui.activity.TariffsActivity
import innova.films.android.tv.utils.Settings
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** The access check: who may watch, and the limitation, no-tariff and frozen screens it opens. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionManagerTest {

    @get:Rule
    val backend = TestBackend()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the check as the screens do, following its not-allowed branch; the screen it starts, or null when allowed. */
    private fun check(): Intent? {
        // The activity is only created, never started; only its check wrapper is needed.
        val manager = Robolectric.buildActivity(NoTariffActivity::class.java).create().get().checkSubscriptionWrapper
        // Earlier starts are cleared, so the intent read below is the one this check started.
        shadowOf(app).clearNextStartedActivities()
        var allowed = false
        // The first callback marks access as allowed and the second invokes the limitation action
        // it receives; the other two do nothing.
        manager.observeSubscription({ allowed = true }, { limitation -> limitation() }, {}, {})
        // Stops at whichever outcome comes first: the allowed callback, or a started activity.
        idleUntil { allowed || shadowOf(app).peekNextStartedActivity() != null }
        // Consumes the started intent; it is null when the allowed callback ran and nothing was
        // started.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aViewerWithoutTariffIsLimitedAndSentToTheTariffs() {
        backend.signIn()
        val next = check()!!
        assertEquals(LimitationActivity::class.java.name, next.component!!.className)
        // Because the default is true, this passes only when the intent carries "country" and it
        // is false.
        assertFalse(next.getBooleanExtra("country", true))

        val limitation = Robolectric.buildActivity(LimitationActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.limitation_by_tariff), limitation.findViewById<TextView>(R.id.textView13).text)
        // Clicking the result layout sends the viewer on to TariffsActivity.
        limitation.findViewById<View>(R.id.resultLayout).performClick()
        assertEquals(TariffsActivity::class.java.name, shadowOf(limitation).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSubscriberIsAllowed() {
        backend.signIn("9999999999", "H5EHbFeg6MHOk}uv")
        assertNull(check())
    }

    @Test
    fun aFrozenTariffKeepsTheFrozenScreenUntilATariffIsPaid() {
        backend.signIn("9160000003", "frozen-pass")
        val next = check()!!
        assertEquals(NoTariffActivity::class.java.name, next.component!!.className)
        // The Problem parcel in the intent must carry type 1 for this account.
        assertEquals(1, next.getParcelableExtra<Problem>("problem")!!.type)

        val screen = Robolectric.buildActivity(NoTariffActivity::class.java, next).setup().get()
        assertNotNull(screen.findViewById<View>(R.id.frozenTariffRoot))
        // Five seconds of looper time, a real 300 ms pause and a final idle give time to any timed
        // or background work; the screen must still be open while nothing is paid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)

        // The user pays a tariff by card elsewhere (the site); the provider confirms it.
        backend.server.settlePayment(startTariffPayment(), true)
        // Each poll advances five seconds of looper time until the frozen screen finishes by
        // itself.
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            screen.isFinishing
        }
        // The screen finishes with RESULT_OK, so whatever started it for a result can tell that a
        // tariff was paid.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun theBackendsOwnLimitationIsShownWithItsText() {
        backend.signIn("9160000004", "abroad-pass")
        val next = check()!!
        val problem = next.getParcelableExtra<Problem>("problem")!!
        assertEquals(4, problem.type)

        val screen = Robolectric.buildActivity(NoTariffActivity::class.java, next).setup().get()
        // The title and text shown are the backend's own strings, not app resources.
        assertEquals("Недоступно в вашей стране", screen.findViewById<TextView>(R.id.textView5).text)
        assertEquals("Сервис работает только в России", screen.findViewById<TextView>(R.id.textView6).text)
    }

    /** payment/start/ for tariff 1 with the signed-in user's token, as the site would; its payment id. */
    private fun startTariffPayment(): Int {
        // The request carries the signed-in user's token after "JWT " and asks for the tariff with
        // id 1.
        val request = Request.Builder().url(backend.server.baseUrl() + "payment/start/")
            .header("Authorization", "JWT " + Settings.token)
            .post("""{"id": 1}""".toRequestBody("application/json".toMediaType())).build()
        // The call is synchronous, use closes the response, and payment_id is read from the
        // "response" object of the JSON body.
        return OkHttpClient().newCall(request).execute()
            .use { JSONObject(it.body!!.string()).getJSONObject("response").getInt("payment_id") }
    }
}
