package player

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.WriterException
import kotlin.jvm.internal.Lambda
import extensions.logDebug
import extensions.setVisible

class QrCodeGenerator(private val lifecycleOwner: androidx.lifecycle.l_2, private val fragment: PlayerFragment) :
    Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(bodyRequestTargetUrl: String?) {
        bodyRequestTargetUrl?.let { qrLink ->
            lifecycleOwner.logDebug("generate qr start")
            // The old code is cleared and the shimmer shown first, so the previous image is not
            // shown while the new one is built.
            PlayerFragment.qrImageOf(fragment)?.setImageBitmap(null)
            fragment.qrShimmerView.d()
            fragment.qrShimmerView.setVisible(true)
            val context = fragment.qrImage.context
            val qrCodeWriter = o6.d0_2()
            // Any other failure is rethrown as WriterException and leaves the shimmer showing.
            val bitMatrix = try {
                qrCodeWriter.k(qrLink, s9.a_2.QR_CODE, 400, 400, null)
            } catch (e: WriterException) {
                throw e
            } catch (e: Exception) {
                throw WriterException(e)
            }
            val width = bitMatrix.t
            val height = bitMatrix.u
            val pixels = IntArray(width * height)
            // Row-major fill: pixel (x, y) goes to y * width + x, so with width 400, (5, 2) lands
            // at 805.
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] =
                        if (bitMatrix.c(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            // The mapper gets the same 400 by 400 size used for encoding.
            yd.j_2(bitmap)
                .n(ie.a_2.b)
                .j(
                    QrBitmapMapper(
                        fragment,
                        400,
                        400,
                        context
                    )
                )
                .k(nd.a_2.a())
                .l(
                    QrCodeCallback(fragment, 0),
                    QrCodeCallback(fragment, 1),
                    rd.a_2.c,
                    rd.a_2.d
                )
        }
    }
}
