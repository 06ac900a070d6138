/*
 * Consumer pair for the QR generation stream: type 0 receives the finished bitmap and replaces the
 * loading shimmer with it, and any other type receives the error and logs it.
 */
package player;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import utils.ViewUtils;

public final class QrCodeCallback implements Consumer<Object> {
    public final int type;
    public final PlayerFragment fragment;

    public QrCodeCallback(PlayerFragment playerFragment, int i) {
        this.type = i;
        this.fragment = playerFragment;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        PlayerFragment this$0 = this.fragment;
        switch (i) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewUtils.logDebug(this$0, "generate qr finish");
                ImageView imageView = this$0.getQrImage();
                // A missing image view skips only the bitmap; the shimmer is still stopped and
                // hidden, so the loading state always ends.
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
                // Stops and hides the shimmer effect, then hides the whole shimmer layout through
                // ViewUtils.
                this$0.getQrShimmerView().stopShimmer();
                this$0.getQrShimmerView().hideShimmer();
                ShimmerFrameLayout qrIvshimmerView = this$0.getQrShimmerView();
                Intrinsics.checkNotNullExpressionValue(qrIvshimmerView, "qrIvshimmerView");
                ViewUtils.setVisible(qrIvshimmerView, false);
                return;
            default:
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Errors are only logged; the shimmer is left as it is.
                ViewUtils.logError(this$0, it);
                return;
        }
    }
}
