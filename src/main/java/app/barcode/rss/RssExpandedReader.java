/*
 * Static helpers and per-instance scratch arrays for element-width matching: a ratio and spread
 * test on a four-element pattern, nudging one count by the smallest or largest error, and picking
 * the first table row that n_2.f scores below .2f.
 */
package app.barcode.rss;

import com.google.zxing.NotFoundException;

import ha.n_2;

/**
 * Shared element buffers and pattern-matching helpers.
 */
public abstract class RssExpandedReader extends n_2 {

    /**
     * Allocated once per reader and reused, so values left by one call stay until overwritten.
     */
    public final int[] counts = new int[4];
    public final int[] elementCounts = new int[8];
    public final float[] elementWidths = new float[4];
    public final float[] elementErrors = new float[4];
    /**
     * Sized from elementCounts: 8 / 2 gives four slots in each of these two arrays.
     */
    public final int[] evenElements = new int[elementCounts.length / 2];
    public final int[] oddElements = new int[elementCounts.length / 2];


    /**
     * Example: [5,5,1,1] gives 10/12 = 0.833, inside the range, and max 5 < 10 × min 1, so true;
     * all zeros give 0/0 = NaN, which fails both bounds and returns false.
     */
    public static boolean isValidRatio(final int[] pattern) {
        int firstTwo = pattern[0] + pattern[1];
        float ratio = (float) firstTwo / (pattern[2] + firstTwo + pattern[3]);
        if (ratio >= 0.7916667F && ratio <= 0.89285713F) {
            int minElement = Integer.MAX_VALUE;
            int maxElement = Integer.MIN_VALUE;
            for (final int element : pattern) {
                if (element > maxElement) {
                    maxElement = element;
                }
                if (element < minElement) {
                    minElement = element;
                }
            }
            return maxElement < 10 * minElement;
        }
        return false;
    }

    public static void decrementMin(final int[] elementCounts, final float[] errors) {
        int index = 0;
        float minError = errors[0];
        // Starts at 1 with index 0 as the candidate; strict comparison keeps the earliest index on
        // ties, and errors must be at least as long as elementCounts; incrementMax mirrors this
        // with the largest error.
        for (int index2 = 1; index2 < elementCounts.length; index2++) {
            if (errors[index2] < minError) {
                minError = errors[index2];
                index = index2;
            }
        }
        elementCounts[index]--;
    }

    public static void incrementMax(final int[] elementCounts, final float[] errors) {
        int index = 0;
        float maxError = errors[0];
        for (int index2 = 1; index2 < elementCounts.length; index2++) {
            if (errors[index2] > maxError) {
                maxError = errors[index2];
                index = index2;
            }
        }
        elementCounts[index]++;
    }

    /**
     * The first matching row wins, so table order decides between near matches; with no match the
     * shared NotFoundException.v is thrown.
     */
    public static int findPatternIndex(int[] pattern, int[][] patterns)
            throws NotFoundException {
        for (int i = 0; i < patterns.length; i++) {
            if (n_2.f(pattern, patterns[i], .45f) < .2f) return i;
        }
        throw NotFoundException.v;
    }
}
