package app.payment

import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import innova.films.android.tv.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import utils.ViewUtils

class QrCodeHandler(val fragment: PaymentFragment) : (String?) -> Unit {
    override fun invoke(it: String?) {
        // Nothing happens for a null payload, or when the fragment has no context.
        it?.let {
            fragment.context?.let { context ->
                val viewModel = fragment.viewModel
                // Encode the payload as a 400x400 QR matrix
                val matrix: BitMatrix = try {
                    QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 400, 400, null)
                } catch (e: WriterException) {
                    // Writer failures pass through unchanged. Any other exception is wrapped as a
                    // WriterException, so callers see a single exception type.
                    throw e
                } catch (e: Exception) {
                    throw WriterException(e)
                }
                // Render the matrix into a black-and-white bitmap
                val width = matrix.width
                val height = matrix.height
                // One pixel per matrix cell, row by row: index = y * width + x. With width 400,
                // (x=3, y=2) is index 803.
                val pixels = IntArray(width * height)
                for (y in 0 until height) {
                    val offset = y * width
                    for (x in 0 until width) {
                        pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                    }
                }
                val source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                source.setPixels(pixels, 0, width, 0, 0, width, height)
                // The bitmap is recoloured at 400x400 and the result lands on the view model.
                Observable.just(source)
                    .subscribeOn(Schedulers.io())
                    .map { bitmap ->
                        // opaque white (-1) becomes main_black, every other pixel white
                        for (x in 0 until 400) {
                            for (y in 0 until 400) {
                                bitmap.setPixel(x, y, if (bitmap.getPixel(x, y) == -1) ContextCompat.getColor(context, R.color.main_black) else -1)
                            }
                        }
                        bitmap
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ viewModel._poster.value = it }, { ViewUtils.logError(viewModel, it) })

            }
        }
    }
}
