package app.barcode.rss;

import com.google.zxing.ResultPoint;

/**
 * A value with its counts and two points on the same row; equality uses the value only.
 */
public final class ExpandedPair {
    /**
     * The caller's array is kept as passed, so later changes to it show here.
     */
    public final int[] bits;

    /**
     * Two points sharing the same y coordinate
     */
    public final ResultPoint[] pairs;

    public final int value;

    public ExpandedPair(int v, int[] count, int x1, int x2, int y2) {
        value = v;
        bits = count;
        // Both points take y2; x1 and x2 only differ in x.
        pairs = new ResultPoint[]{
                new ResultPoint(x1, y2),
                new ResultPoint(x2, y2)
        };
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ExpandedPair)) return false;

        ExpandedPair other = (ExpandedPair) o;
        // Two pairs with the same value are equal even when their counts or points differ, and
        // hashCode matches that.
        return value == other.value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
