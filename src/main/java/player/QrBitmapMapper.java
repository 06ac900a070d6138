/*
 * Recolours a generated QR bitmap in place on a reactive pipeline so that it shows as white
 * modules on a transparent background, then passes the same bitmap on.
 */
package player;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import utils.ViewUtils;

import innova.films.android.tv.R;

public final class QrBitmapMapper implements Function<Bitmap, Bitmap> {
    public final PlayerFragment fragment;
    public final Context context;

    /**
     * Only the fragment and the context are kept; width and height are not stored.
     */
    public QrBitmapMapper(PlayerFragment playerFragment, int width, int height, Context context) {
        this.fragment = playerFragment;
        this.context = context;
    }

    @Override
    public final Bitmap apply(Bitmap obj) {
        PlayerFragment this$0 = this.fragment;
        Context context = this.context;
        Bitmap bitmap = obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        ViewUtils.logDebug(this$0, "generate qr");
        // White pixels become transparent, all others become white
        for (int x = 0; x < 400; x++) {
            for (int y2 = 0; y2 < 400; y2++) {
                int i = -1;
                // -1 is opaque white in ARGB.
                if (bitmap.getPixel(x, y2) == -1) {
                    i = ContextCompat.getColor(context, R.color.transparent);
                }
                bitmap.setHasAlpha(true);
                bitmap.setPixel(x, y2, i);
            }
        }
        return bitmap;
    }
}
