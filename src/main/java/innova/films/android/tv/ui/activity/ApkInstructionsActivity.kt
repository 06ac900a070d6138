/*
 * Shows a QR code and the matching text for the address in Settings.domen, with the QR layout
 * shown and the text layout hidden. onCreate encodes the address with ZXing into a 400x400 bit
 * matrix and paints it black on white into an ARGB bitmap. It then scales the bitmap on the
 * computation scheduler and sets it on the image view on the main thread. onStart and onStop tie
 * an update-download progress subscription to the time the screen is visible, and onResume reports
 * an analytics event.
 */
package innova.films.android.tv.ui.activity

import app.analytics.Analytics
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import app.download.UpdateDownloader
import utils.ViewUtils
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.utils.Settings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * CheckResult is suppressed because the Disposable returned by subscribe in onCreate is not
 * stored.
 */
@SuppressLint("CheckResult")
class ApkInstructionsActivity : FragmentActivity() {
    @Inject
    lateinit var api: Api

    @Inject
    lateinit var downloadController: UpdateDownloader

    @Inject
    lateinit var amplitudeStats: Analytics

    /**
     * Progress subscription returned by ViewUtils.observeDownload; it is disposed in onStop but
     * not cleared, so onStart may receive an already disposed handle.
     */
    private var downloadTask: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Fills the @Inject fields, which onStart and onResume read later.
        ViewUtils.inject(this)
        setContentView(R.layout.activity_rules)


        // The QR code encodes the same Settings.domen value that urlTv shows as text below.
        val stringUrl = Settings.domen
        val width = 400
        val height = 400
        // A WriterException is rethrown as is and any other failure is wrapped in one, so encoding
        // problems leave onCreate as a single exception type.
        val bitMatrix = try {
            QRCodeWriter().encode(stringUrl, BarcodeFormat.QR_CODE, width, height, null)
        } catch (e: WriterException) {
            throw e
        } catch (e: Exception) {
            throw WriterException(e)
        }
        val h = bitMatrix.height
        val w = bitMatrix.width
        // Pixels are row-major, so (x, y) sits at y * w + x; with w = 400, pixel (5, 2) lands at
        // index 805.
        val pixelsArrTmp = IntArray(w * h)
        for (y in 0 until h) {
            val offset = y * w
            for (x in 0 until w) {
                pixelsArrTmp[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        val qrBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // A stride of w makes each row start w ints after the previous one, matching the array
        // layout above.
        qrBitmap.setPixels(pixelsArrTmp, 0, w, 0, 0, w, h)
        // The scale forces the bitmap to 400x400 even if the matrix came out at other dimensions;
        // errors are only logged, leaving the image view empty.
        Observable.just(qrBitmap)
            .subscribeOn(Schedulers.computation())
            .map { qr -> Bitmap.createScaledBitmap(qr, width, height, false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bitmap -> findViewById<ImageView>(R.id.qrIv).setImageBitmap(bitmap) },
                { e -> ViewUtils.log(this, "onCreate qrGen res: $e") }
            )
        findViewById<TextView>(R.id.urlTv).text = Settings.domen
        findViewById<ConstraintLayout>(R.id.qrLayout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.textLayout).visibility = View.GONE
        // The root takes focus so key input starts from this screen.
        findViewById<ConstraintLayout>(R.id.rulesRoot).apply { requestFocus() }
        // The subtitle is set in code, replacing whatever text the layout defines.
        findViewById<TextView>(R.id.subtitleTv).text =
            "\u041d\u0430\u0432\u0435\u0434\u0438\u0442\u0435 \u043a\u0430\u043c\u0435\u0440\u0443 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0430 \u043d\u0430 \u043a\u043e\u0434, \u0447\u0442\u043e\u0431\u044b \u043f\u0435\u0440\u0435\u0439\u0442\u0438 \u043d\u0430 \u0441\u0430\u0439\u0442 \u0438\n\u0432 \u0444\u0443\u0442\u0435\u0440\u0435 \u0441\u0430\u0439\u0442\u0430 \u0441\u043a\u0430\u0447\u0430\u0442\u044c \u043f\u043e\u0441\u043b\u0435\u0434\u043d\u044e\u044e \u0432\u0435\u0440\u0441\u0438\u044e \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f \u0432 .apk"
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.resetState()
    }

    override fun onResume() {
        super.onResume()
        WeakReference(findViewById<View>(R.id.rulesRoot))
        // Reports event id 32 each time the screen resumes, not only on first open.
        amplitudeStats.trackEvent(32)
    }

    /**
     * On each start, a running update download shows its progress here. Otherwise any earlier
     * progress subscription is dropped.
     */
    override fun onStart() {
        super.onStart()
        if (downloadController.downloadId != null) {
            downloadTask = ViewUtils.observeDownload(this, downloadController)
        } else {
            ViewUtils.stopObservingDownload(downloadTask, this)
        }
    }

    override fun onStop() {
        // Disposing before super stops progress updates once the screen is no longer visible.
        downloadTask?.dispose()
        super.onStop()
    }

    companion object {
        /**
         * Opens the screen without extras or launch options.
         */
        fun start(ctx: Context) {
            val intent = Intent(ctx, ApkInstructionsActivity::class.java)
            ContextCompat.startActivity(ctx, intent, null)
        }
    }
}
