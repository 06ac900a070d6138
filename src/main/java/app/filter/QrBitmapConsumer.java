/*
 * Rx consumer serving both outcomes of producing the QR bitmap. Mode 0 receives the Bitmap, shows
 * it in qrIv, then calls e() and then a() on the shimmer view. Any other mode receives a Throwable
 * and passes it to ViewUtils.logError together with the activity.
 */
package app.filter;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.shimmer.ShimmerFrameLayout;

import utils.ViewUtils;

import innova.films.android.tv.R;
import innova.films.android.tv.ui.activity.ApkInstructionsActivity;

import reactive.Consumer;

public final class QrBitmapConsumer implements Consumer {
    public final int mode;
    public final ApkInstructionsActivity activity;

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0: {
                ApkInstructionsActivity apkInstructionsActivity = activity;
                Bitmap bitmap = (Bitmap) obj;
                ((AppCompatImageView) apkInstructionsActivity.findCachedViewById(R.id.qrIv)).setImageBitmap(bitmap);
                ((ShimmerFrameLayout) apkInstructionsActivity.findCachedViewById(R.id.qrIvshimmerView)).e();
                ((ShimmerFrameLayout) apkInstructionsActivity.findCachedViewById(R.id.qrIvshimmerView)).a();
                return;
            }
            default: {
                ApkInstructionsActivity apkInstructionsActivity = activity;
                Throwable error = (Throwable) obj;
                ViewUtils.logError(apkInstructionsActivity, error);
                return;
            }
        }
    }

    /**
     * Activity first, then mode; mode 0 must be paired with the success stream and any other mode
     * with the error stream, because accept casts obj by mode.
     */
    public QrBitmapConsumer(ApkInstructionsActivity apkInstructionsActivity, int i) {
        this.mode = i;
        this.activity = apkInstructionsActivity;
    }
}
