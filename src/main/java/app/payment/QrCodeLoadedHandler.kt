package app.payment

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.facebook.shimmer.ShimmerFrameLayout
import innova.films.android.tv.R

/**
 * Both views are found inside payFromCardLayout, so matching IDs elsewhere on the screen are never
 * used.
 */
class QrCodeLoadedHandler(private val fragment: PaymentFragment) : Function1<Bitmap?, Unit> {
    override fun invoke(bitmap: Bitmap?) {
        // A null bitmap changes nothing. Otherwise the QR image is set, then e() and a() are
        // called on the shimmer.
        bitmap?.let { bmp ->
            fragment.requireView().findViewById<View>(R.id.payFromCardLayout)
                .findViewById<AppCompatImageView>(R.id.ivQrcode).setImageBitmap(bmp)
            fragment.requireView().findViewById<View>(R.id.payFromCardLayout)
                .findViewById<ShimmerFrameLayout>(R.id.qrIvshimmerView).e()
            fragment.requireView().findViewById<View>(R.id.payFromCardLayout)
                .findViewById<ShimmerFrameLayout>(R.id.qrIvshimmerView).a()
        }
    }
}
