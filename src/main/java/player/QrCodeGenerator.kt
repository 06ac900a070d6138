/*
 * Turns a nullable link into a QR code image for the player screen. It clears the image, starts a
 * shimmer, and encodes a 400 by 400 matrix, painting it into a bitmap on the calling thread. The
 * bitmap then passes through QrBitmapMapper on an io thread. The result or error goes to
 * QrCodeCallback on the main thread, and the subscription is disposed when the lifecycle owner is
 * destroyed.
 */
package player

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.WriterException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda
import extensions.logDebug
import extensions.setVisible

class QrCodeGenerator(private val lifecycleOwner: LifecycleOwner, private val fragment: PlayerFragment) :
    Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(bodyRequestTargetUrl: String?) {
        bodyRequestTargetUrl?.let { qrLink ->
            lifecycleOwner.logDebug("generate qr start")
            fragment.qrImage?.setImageBitmap(null)
            fragment.qrShimmerView.startShimmer()
            fragment.qrShimmerView.setVisible(true)
            val context = fragment.qrImage.context
            val qrCodeWriter = QRCodeWriter()
            // Any encoding failure leaves invoke as a WriterException thrown to the caller.
            val bitMatrix = try {
                qrCodeWriter.encode(qrLink, BarcodeFormat.QR_CODE, 400, 400, null)
            } catch (e: WriterException) {
                throw e
            } catch (e: Exception) {
                throw WriterException(e)
            }
            val width = bitMatrix.width
            val height = bitMatrix.height
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                // Pixels are row-major: with width 400, point x 3, y 2 lands at index 803.
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] =
                        if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            // Codes 0 and 1 pick the success and error handlers, by their order in subscribe.
            val subscription = Observable.just(bitmap)
                .subscribeOn(Schedulers.io())
                .map(
                    QrBitmapMapper(
                        fragment,
                        400,
                        400,
                        context
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    QrCodeCallback(fragment, 0),
                    QrCodeCallback(fragment, 1),
                )
            // Each call registers its own observer, which disposes this call's subscription on
            // ON_DESTROY and then removes itself.
            lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        subscription.dispose()
                        source.lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }
}
