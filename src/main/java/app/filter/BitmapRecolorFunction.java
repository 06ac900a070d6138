/*
 * RxJava mapping step that recolours the incoming Bitmap in place and returns that same object.
 * apply walks the first width columns and height rows, so these must not exceed the bitmap's own
 * size, and the bitmap must be mutable for setPixel to succeed. Only the replacement colour for
 * white pixels depends on mode.
 */
package app.filter;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import innova.films.android.tv.R;

import io.reactivex.functions.Function;

/* Turns white pixels into the given color and every other pixel into white. */
public final class BitmapRecolorFunction implements Function<Object, Bitmap> {
    /**
     * Used only to resolve colour resources inside apply.
     */
    public final Context context;
    public final int height;
    /**
     * Selects the replacement colour: 0, 1, 2 and 4 use main_black, while 3 and any other value
     * use transparent.
     */
    public final int mode;
    public final int width;

    @Override
    public final Bitmap apply(Object obj) {
        // Every branch runs the same column-major loop; only the colour resource differs.
        switch (this.mode) {
            case 0: {
                int width = this.width;
                int height = this.height;
                Context context = this.context;
                Bitmap bitmap = (Bitmap) obj;
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        int color;
                        // Compares against the exact packed ARGB value of opaque white (-1), so
                        // near-white or partly transparent white pixels count as non-white and
                        // become opaque white.
                        if (bitmap.getPixel(x, y) == -1) {
                            // The colour is looked up again for each white pixel, though it is the
                            // same throughout one call.
                            color = ContextCompat.getColor(context, R.color.main_black);
                        } else {
                            color = -1;
                        }
                        bitmap.setPixel(x, y, color);
                    }
                }
                return bitmap;
            }
            case 1: {
                int width = this.width;
                int height = this.height;
                Context context = this.context;
                Bitmap bitmap = (Bitmap) obj;
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        int color;
                        if (bitmap.getPixel(x, y) == -1) {
                            color = ContextCompat.getColor(context, R.color.main_black);
                        } else {
                            color = -1;
                        }
                        bitmap.setPixel(x, y, color);
                    }
                }
                return bitmap;
            }
            case 2: {
                int width = this.width;
                int height = this.height;
                Context context = this.context;
                Bitmap bitmap = (Bitmap) obj;
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        int color;
                        if (bitmap.getPixel(x, y) == -1) {
                            color = ContextCompat.getColor(context, R.color.main_black);
                        } else {
                            color = -1;
                        }
                        bitmap.setPixel(x, y, color);
                    }
                }
                return bitmap;
            }
            case 3: {
                int width = this.width;
                int height = this.height;
                Context context = this.context;
                Bitmap bitmap = (Bitmap) obj;
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        int color;
                        if (bitmap.getPixel(x, y) == -1) {
                            // White pixels are cleared to transparent, so the result is opaque
                            // white wherever the input was not white.
                            color = ContextCompat.getColor(context, R.color.transparent);
                        } else {
                            color = -1;
                        }
                        bitmap.setPixel(x, y, color);
                    }
                }
                return bitmap;
            }
            case 4: {
                int width = this.width;
                int height = this.height;
                Context context = this.context;
                Bitmap bitmap = (Bitmap) obj;
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        int color;
                        if (bitmap.getPixel(x, y) == -1) {
                            color = ContextCompat.getColor(context, R.color.main_black);
                        } else {
                            color = -1;
                        }
                        bitmap.setPixel(x, y, color);
                    }
                }
                return bitmap;
            }
            // Any mode outside 0..4 lands here and behaves like mode 3.
            default: {
                int width = this.width;
                int height = this.height;
                Context context = this.context;
                Bitmap bitmap = (Bitmap) obj;
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        int color;
                        if (bitmap.getPixel(x, y) == -1) {
                            color = ContextCompat.getColor(context, R.color.transparent);
                        } else {
                            color = -1;
                        }
                        bitmap.setPixel(x, y, color);
                    }
                }
                return bitmap;
            }
        }
    }

    /**
     * Argument order is width, height, context, then mode.
     */
    public BitmapRecolorFunction(int i, int i2, Context context, int i3) {
        this.mode = i3;
        this.width = i;
        this.height = i2;
        this.context = context;
    }
}
