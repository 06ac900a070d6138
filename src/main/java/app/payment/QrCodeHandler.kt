/*
 * Encodes a non-null payload as a QR code, draws it into a black-and-white bitmap and recolors it
 * with BitmapRecolorFunction before handing it to the view model. Encoding and drawing run on the
 * calling thread; only recoloring runs on the io scheduler, and results arrive on the main thread
 * through ResultConsumer instances passed to subscribe as value consumer (0) and error consumer
 * (1). A null payload or context does nothing.
 */
package app.payment

import android.graphics.Bitmap
import android.graphics.Color
import app.filter.BitmapRecolorFunction
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QrCodeHandler(val fragment: PaymentFragment) : (String?) -> Unit {
    override fun invoke(it: String?) {
        it?.let {
            fragment.context?.let { context ->
                val viewModel = fragment.viewModel
                // Encode the payload as a 400x400 QR matrix
                val matrix: BitMatrix = try {
                    QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 400, 400, null)
                } catch (e: WriterException) {
                    // Any encoding failure leaves invoke as a WriterException, with other
                    // exception types wrapped in one.
                    throw e
                } catch (e: Exception) {
                    throw WriterException(e)
                }
                // Render the matrix into a black-and-white bitmap
                val width = matrix.width
                val height = matrix.height
                val pixels = IntArray(width * height)
                for (y in 0 until height) {
                    // Row-major layout: pixel (x, y) sits at y * width + x, e.g. (5, 2) in a
                    // 400-wide matrix is index 805.
                    val offset = y * width
                    for (x in 0 until width) {
                        pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                    }
                }
                val source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                source.setPixels(pixels, 0, width, 0, 0, width, height)
                Observable.just(source)
                    .subscribeOn(Schedulers.io())
                    .map(BitmapRecolorFunction(400, 400, context, 4))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ResultConsumer(viewModel, 0), ResultConsumer(viewModel, 1))

            }
        }
    }
}
