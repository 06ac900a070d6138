package app.payment

import android.graphics.Bitmap
import android.graphics.Color
import app.filter.BitmapRecolorFunction
import com.google.zxing.WriterException

class QrCodeHandler(val fragment: PaymentFragment) : (String?) -> Unit {
    override fun invoke(it: String?) {
        // Nothing happens for a null payload, or when the fragment has no context.
        it?.let {
            fragment.context?.let { context ->
                val viewModel = fragment.viewModel
                // Encode the payload as a 400x400 QR matrix
                val matrix: z9.b_2 = try {
                    o6.d0_2().k(it, s9.a_2.QR_CODE, 400, 400, null)
                } catch (e: WriterException) {
                    // Writer failures pass through unchanged. Any other exception is wrapped as a
                    // WriterException, so callers see a single exception type.
                    throw e
                } catch (e: Exception) {
                    throw WriterException(e)
                }
                // Render the matrix into a black-and-white bitmap
                val width = matrix.t
                val height = matrix.u
                // One pixel per matrix cell, row by row: index = y * width + x. With width 400,
                // (x=3, y=2) is index 803.
                val pixels = IntArray(width * height)
                for (y in 0 until height) {
                    val offset = y * width
                    for (x in 0 until width) {
                        pixels[offset + x] = if (matrix.c(x, y)) Color.BLACK else Color.WHITE
                    }
                }
                val source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                source.setPixels(pixels, 0, width, 0, 0, width, height)
                // The bitmap is passed through BitmapRecolorFunction at 400x400. The two
                // ResultConsumer instances, 0 and 1, receive the outcome on the view model.
                yd.j_2(source)
                    .n(ie.a_2.b)
                    .j(BitmapRecolorFunction(400, 400, context, 4))
                    .k(nd.a_2.a())
                    .l(ResultConsumer(viewModel, 0), ResultConsumer(viewModel, 1), rd.a_2.c, rd.a_2.d)

            }
        }
    }
}
