/*
 * Puts a loaded QR bitmap into the card payment section of PaymentFragment and ends the shimmer
 * placeholder there. Each lookup first finds payFromCardLayout, so the ids resolve inside that
 * section. requireView throws if the fragment has no view when this is invoked.
 */
package app.payment

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.facebook.shimmer.ShimmerFrameLayout
import innova.films.android.tv.R

class QrCodeLoadedHandler(private val fragment: PaymentFragment) : Function1<Bitmap?, Unit> {
    override fun invoke(bitmap: Bitmap?) {
        // A null bitmap changes nothing. Otherwise the QR image is set, then the shimmer is
        // stopped and hidden.
        bitmap?.let { bmp ->
            fragment.requireView().findViewById<View>(R.id.payFromCardLayout)
                .findViewById<AppCompatImageView>(R.id.ivQrcode).setImageBitmap(bmp)
            fragment.requireView().findViewById<View>(R.id.payFromCardLayout)
                .findViewById<ShimmerFrameLayout>(R.id.qrIvshimmerView).stopShimmer()
            fragment.requireView().findViewById<View>(R.id.payFromCardLayout)
                .findViewById<ShimmerFrameLayout>(R.id.qrIvshimmerView).hideShimmer()
        }
    }
}
