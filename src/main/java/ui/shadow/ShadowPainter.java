/*
 * Holds the paints and colors used to draw a shadow. setShadowColor derives three colors from one
 * base color through a_2.e with different second arguments and applies the ambient one to
 * ambientPaint. The static color and stop arrays are shared by all instances, with matching
 * lengths of 3 and 4.
 */
package ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import app.support.a_2;

public class ShadowPainter {
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowStops = {0.0F, 0.5F, 1.0F};
    public static final int[] spotColors = new int[4];
    public static final float[] spotStops = {0.0F, 0.0F, 0.5F, 1.0F};
    public final Paint ambientPaint;
    public final Paint blurPaint;
    public final Paint clearPaint;
    public final Path path;
    public int ambientColor;
    public Paint fillPaint;
    public int keyColor;
    public int spotColor;

    public ShadowPainter() {
        this.path = new Path();
        this.fillPaint = new Paint();
        this.ambientPaint = new Paint();
        // The default shadow color is -16777216, opaque black as ARGB. ambientPaint must already
        // exist here because setShadowColor sets its color.
        this.setShadowColor(-16777216);
        this.fillPaint.setColor(0);
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        // clearPaint copies blurPaint's flags and its FILL style as they are at this point.
        this.clearPaint = new Paint(this.blurPaint);
    }

    public void setShadowColor(int color) {
        this.ambientColor = a_2.e(color, 68);
        this.keyColor = a_2.e(color, 20);
        this.spotColor = a_2.e(color, 0);
        this.ambientPaint.setColor(this.ambientColor);
    }
}
