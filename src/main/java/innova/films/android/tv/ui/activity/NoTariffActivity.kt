package innova.films.android.tv.ui.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import utils.ViewUtils
import app.download.SubscriptionManager
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.utils.Settings
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_no_tariff.*
import app.filter.Problem

/**
 * problem.type selects the layout, the QR source and whether the subscription is polled.
 */
class NoTariffActivity : FragmentActivity() {
    @Inject
    lateinit var api: Api
    @Inject
    lateinit var checkSubscriptionWrapper: SubscriptionManager

    lateinit var problem: Problem

    private val handler = Handler()
    private val disposables = CompositeDisposable()

    companion object {
        val CHECK_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(5)
    }

    // Checks the subscription again every CHECK_INTERVAL_MILLIS
    private val subscriptionChecker = object : Runnable {
        // Each run subscribes once and reschedules itself regardless of outcome, until onStop
        // removes the callback. Inactive results are filtered out.
        override fun run() {
            val subscription = checkSubscriptionWrapper
                .loadSubscriptionInfo()
                .filter { it.isActive }
                .map {
                    // setResult runs inside map so it precedes finish() in the subscriber.
                    setResult(RESULT_OK)
                    it
                }
                .subscribe(
                        { finish() },
                        { it.printStackTrace() }
                )
            // Collected so onStop can drop checks still in flight.
            disposables.add(subscription)

            handler.postDelayed(this, CHECK_INTERVAL_MILLIS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.inject(this)
        // A missing extra makes !! throw, and the fallback becomes type 3, which also enables
        // polling.
        problem = try {
            intent.getParcelableExtra("problem")!!
        } catch (e: NullPointerException) {
            Problem(3, null).also {
                ViewUtils.logError(this, e.message)
            }
        }

        // Only type 1 gets the frozen layout; 3, 4 and others share the no-tariff layout.
        val layoutId: Int = when (problem.type) {
            1 -> R.layout.activity_frozen_tariff
            else -> R.layout.activity_no_tariff
        }
        setContentView(layoutId)


        // Type 4 takes its QR from extraError, which must be non-null. Other types fetch it from
        // window4.
        if (problem.type == 4) {
            ViewUtils.loadImage(
                qrImageView,
                problem.extraError!!.qr,
                null,
                null
            )
            urlTv.text = Settings.domen2
        } else {
            val disposable = Api.request(api.window4())
                .subscribe(
                    { response -> ViewUtils.loadImage(qrImageView, response.qr, null, null) },
                    { it.printStackTrace() }
                )
            disposables.add(disposable)
        }

        qrImageView.requestFocus()
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.resetState()
    }

    override fun onResume() {
        super.onResume()
        if (problem.type == 1) {
            WeakReference(findViewById<View>(R.id.frozenTariffRoot))
        } else {
            WeakReference(findViewById<View>(R.id.noTariffRoot))
        }

        // Posted on every resume and removed in onStop, so at most one chain runs at a time.
        if (problem.type == 1 || problem.type == 3) {
            handler.post(subscriptionChecker)
        }
        if (problem.type == 4) {
            textView5.text = problem.extraError?.title
            textView6.text = problem.extraError?.errorText
        }
    }

    override fun onStop() {
        super.onStop()

        // clear(), not dispose(), so the composite accepts new disposables after the next resume.
        disposables.clear()
        handler.removeCallbacks(subscriptionChecker)
    }

    /**
     * The lookup is cached, so the first access must follow setContentView.
     */
    private val qrImageLazy = lazy {
        findViewById<ImageView>(R.id.qrIv)
    }
    val qrImageView: ImageView get() = qrImageLazy.value
}
