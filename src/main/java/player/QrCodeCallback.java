package player;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;

import db.Intrinsics;

/**
 * Result callback for QR generation. Type 0 receives the bitmap, and any other type receives the
 * error.
 */
public final class QrCodeCallback implements pd.c_2 {
    public final int type;
    public final PlayerFragment fragment;

    public QrCodeCallback(PlayerFragment playerFragment, int i) {
        this.type = i;
        this.fragment = playerFragment;
    }

    @Override
    public final void d(Object obj) {
        int i = this.type;
        PlayerFragment this$0 = this.fragment;
        switch (i) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                PlayerFragment playerFragment = PlayerFragment.NO_INSTANCE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                m9.b_2.p0(this$0, "generate qr finish");
                ImageView imageView = (ImageView) this$0.qrImage.getValue();
                // qrImage may yield null. The bitmap is then dropped, but the shimmer is still
                // stopped and hidden.
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
                this$0.getQrShimmerView().e();
                this$0.getQrShimmerView().a();
                ShimmerFrameLayout qrIvshimmerView = this$0.getQrShimmerView();
                Intrinsics.checkNotNullExpressionValue(qrIvshimmerView, "qrIvshimmerView");
                m9.b_2.b1(qrIvshimmerView, false);
                return;
            default:
                Throwable it = (Throwable) obj;
                PlayerFragment playerFragment2 = PlayerFragment.NO_INSTANCE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // On error the failure is only logged, and the shimmer keeps its current state.
                m9.b_2.q0(this$0, it);
                return;
        }
    }
}
