/*
 * Shows one of four legal documents chosen by the "type" extra that start() puts on the intent.
 * onCreate runs two passes over that type: the first picks the QR panel or the text panel, sets
 * the title and starts loading the document text. The second fills the subtitle and URL and
 * renders a QR code for the same URL. The lifecycle hooks only track analytics and the state of a
 * running download, so everything shown on screen is set once per creation.
 */
package innova.films.android.tv.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.zxing.WriterException
import androidx.core.content.ContextCompat as ThemeColors
import io.reactivex.disposables.Disposable as RequestDisposable
import app.download.UpdateDownloader as DownloadController
import com.journeyapps.barcodescanner.BarcodeEncoder as QrCodeEncoder
import com.google.zxing.BarcodeFormat as a_2
import utils.ViewUtils
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.utils.Settings
import java.lang.ref.WeakReference
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import di.Defaults
import di.ServiceFactory as Redirector
import io.reactivex.schedulers.Schedulers
import app.analytics.Analytics

class RulesActivity : FragmentActivity() {

    @Inject lateinit var api: Api

    /**
     * Holds the download subscription from onStart; it is only replaced or passed back to
     * ViewUtils here and is never disposed directly in this class.
     */
    private var downloadHandle: RequestDisposable? = null

    @Inject lateinit var redirector: Redirector

    @Inject lateinit var downloadController: DownloadController

    @Inject lateinit var amplitudeStats: Analytics

    override fun onPause() {
        super.onPause()
        ViewUtils.resetState()
    }

    override fun onResume() {
        super.onResume()
        WeakReference(findViewById<View>(R.id.rulesRoot))
        Defaults.NONE
        // Records analytics event 32 on every resume, not once per opening.
        amplitudeStats.trackEvent(32)
    }

    override fun onStart() {
        super.onStart()
        // A non-null downloadId means a download is running, so progress is observed; otherwise
        // the last handle is handed to stopObservingDownload.
        if (downloadController.downloadId != null)
            downloadHandle = ViewUtils.observeDownload(this@RulesActivity, downloadController)
        else
            ViewUtils.stopObservingDownload(downloadHandle, this@RulesActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.inject(this)
        setContentView(R.layout.activity_rules)

        // A missing extra becomes "", which matches no branch in either when, so neither panel nor
        // text is changed and the layout's defaults show.
        val type = intent.getStringExtra("type")
            ?: ""

        when (type) {
            "copyright_docs" -> {
                findViewById<ConstraintLayout>(R.id.qrLayout).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.textLayout).visibility = View.GONE
            }

            "agreement-18" -> {
                findViewById<ConstraintLayout>(R.id.qrLayout).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.textLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.titleRules).text = resources.getString(R.string.rules_18)
                loadRulesContent("agreement-18")
            }

            "terms" -> {
                findViewById<ConstraintLayout>(R.id.qrLayout).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.textLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.titleRules).text = resources.getString(R.string.rules_terms)
                loadRulesContent("user")
            }
            "policy-private" ->{
                findViewById<ConstraintLayout>(R.id.qrLayout).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.textLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.titleRules).text = resources.getString(R.string.rules_pers_data)
                loadRulesContent("private-policy")
            }
        }

        // Runs after the first pass, so each type's subtitle, URL text and QR code are set
        // whichever panel is visible.
        when (type) {
            "copyright_docs" -> {
                findViewById<TextView>(R.id.subtitleTv).text = resources.getString(R.string.rules_docs_text)
                findViewById<TextView>(R.id.urlTv).text = "https://cinema.example/copyright_docs"
                loadQrCode(this, "https://cinema.example/copyright_docs")
            }

            "agreement-18" -> {
                findViewById<TextView>(R.id.subtitleTv).text = resources.getString(R.string.rules_18_text)
                redirector
                val url = "https://${Settings.domen}/agreement-18/"
                findViewById<TextView>(R.id.urlTv).text = url
                loadQrCode(this, url)
            }

            "terms" -> {
                findViewById<TextView>(R.id.subtitleTv).text =
                    resources.getString(R.string.rules_terms_text)
                redirector
                val url = "https://${Settings.domen}/terms/"
                findViewById<TextView>(R.id.urlTv).text = url
                loadQrCode(this, url)
            }
            "policy-private" -> {
                findViewById<TextView>(R.id.subtitleTv).text =
                    resources.getString(R.string.rules_pers_text)
                redirector
                val url = "https://${Settings.domen}/policy-private/"
                findViewById<TextView>(R.id.urlTv).text = url
                loadQrCode(this, url)
            }
        }

    }

    /**
     * Encodes url as a 400x400 QR matrix, paints it into a bitmap, then sets it on qrIv and stops
     * the shimmer placeholder. An encoding failure is thrown to the caller, while a failure in the
     * later Rx chain only shows a toast.
     */
    fun loadQrCode(@Suppress("SameParameterValue") context: Context, url: String) {
        val bitmapMatrix = try {
            // WriterException passes through unchanged and any other exception is wrapped in one,
            // so callers see a single exception type.
            QrCodeEncoder().encode(url, a_2.QR_CODE, 400, 400, null)
        } catch (e: WriterException) {
            throw e
        } catch (e: Exception) {
            throw WriterException(e)
        }

        val bitMatrixWidth = bitmapMatrix.width
        val bitMatrixHeight = bitmapMatrix.height
        val colors = IntArray(bitMatrixWidth * bitMatrixHeight)
        // black for set modules, white for the rest
        for (y in 0 until bitMatrixHeight) {
            // Pixels are stored row by row, so with width 400 the module at x=3, y=2 goes to index
            // 2*400+3 = 803.
            val offset = y * bitMatrixWidth
            for (x in 0 until bitMatrixWidth)
                // -0x1000000 is opaque black (0xFF000000) and -0x1 is opaque white (0xFFFFFFFF).
                colors[offset + x] = if (bitmapMatrix.get(x, y)) -0x1000000 else -0x1

        }

        // The bitmap is built on the calling thread; only the scaling in the map step runs on the
        // io scheduler.
        val qrBitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888)
        qrBitmap.setPixels(colors, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight)

        val observable = Observable.just(qrBitmap)
            .subscribeOn(Schedulers.io())

        // Scaling to 400x400 without filtering keeps module edges sharp; the result is delivered
        // on the main thread because it touches views.
        observable.map { inputBitmap: Bitmap ->
            Bitmap.createScaledBitmap(inputBitmap, 400, 400, false)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bitmap: Bitmap ->
                findViewById<AppCompatImageView>(R.id.qrIv).setImageBitmap(bitmap)
                findViewById<AppCompatImageView>(R.id.qrIv).background = null
                findViewById<ShimmerFrameLayout>(R.id.qrIvshimmerView).stopShimmer()
                findViewById<ShimmerFrameLayout>(R.id.qrIvshimmerView).hideShimmer()
            }, { throwable: Throwable ->
                ViewUtils.showToast(context, throwable.localizedMessage.orEmpty())
            })
    }

    /**
     * Puts the fetched document's text into textRules; on failure only the stack trace is printed
     * and the text stays as the layout left it.
     */
    fun loadRulesContent(rulesType: String) {
        Api.request(api.mobileTermSlug(rulesType))
            .subscribe({ rules ->
                findViewById<TextView>(R.id.textRules).text = rules.text
            }, { throwable: Throwable ->
                throwable.printStackTrace()
            })
    }

    companion object {

        @JvmStatic
        fun start(context: Context, type: String?) {
            val intent = Intent(context, RulesActivity::class.java)
            intent.putExtra("type", type)
            // type may be null, which onCreate treats the same as a missing extra.
            ThemeColors.startActivity(context, intent, null)
        }
    }
}
