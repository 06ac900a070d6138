/*
 * Consumer for ReferralProgramActivity's QR code request. Index 0 shows the received Bitmap in the
 * activity's QR image view and ends the shimmer placeholder. Any other index logs the error.
 */
package app.filter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;

import utils.ViewUtils;
import innova.films.android.tv.R;
import innova.films.android.tv.ui.activity.ReferralProgramActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralQrConsumer implements io.reactivex.functions.Consumer {
    public final int index;
    public final ReferralProgramActivity activity;

    public ReferralQrConsumer(ReferralProgramActivity referralProgramActivity, int i) {
        this.index = i;
        this.activity = referralProgramActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                ReferralProgramActivity this$0 = this.activity;
                Bitmap it = (Bitmap) obj;
                int i = ReferralProgramActivity.ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ImageView imageView = this$0.qrImageView;
                // If the image view is null, the bitmap is discarded, but the shimmer below is
                // still stopped and hidden.
                if (imageView != null) {
                    imageView.setImageBitmap(it);
                }
                ((ShimmerFrameLayout) this$0.findCachedByIdView(R.id.qrIvshimmerView)).stopShimmer();
                ((ShimmerFrameLayout) this$0.findCachedByIdView(R.id.qrIvshimmerView)).hideShimmer();
                return;
            default:
                ReferralProgramActivity this$02 = this.activity;
                Throwable it2 = (Throwable) obj;
                int i2 = ReferralProgramActivity.ZERO;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                // Only logging happens on error; the shimmer state is left as it is.
                ViewUtils.logError(this$02, it2);
                return;
        }
    }
}
