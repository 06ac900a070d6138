/*
 * Converts a luminance image into black and white bits for barcode decoding, using histogram-based
 * black points. getBlackRow builds a 32-bucket histogram of one row and thresholds a sharpened
 * copy of that row. getBlackMatrix applies one global histogram threshold to images under 40
 * pixels on a side; otherwise it thresholds each 8x8 block against the mean of its 5x5 block
 * neighbourhood. Both paths call resetBuckets before filling the shared buckets array, and the
 * matrix is built once and then returned from cachedMatrix.
 */
package app.barcode;

import binarization.Binarizer;

import com.google.zxing.NotFoundException;

import luminance.LuminanceSource;

import java.lang.reflect.Array;

public final class ThresholdBinarizer extends Binarizer {
    /**
     * Zero-length starting buffer, so the first resetBuckets with a positive width allocates a
     * real one.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * One count per 8 luminance levels (value >> 3), so 32 buckets cover 0..255; every histogram
     * reuses this array after resetBuckets clears it.
     */
    public final int[] buckets;
    /**
     * Set by the first successful getBlackMatrix call and returned as is afterwards, so later
     * changes to the source are not seen.
     */
    public BitMatrix cachedMatrix;
    /**
     * Row buffer handed to getRow; resetBuckets grows it to the widest row seen and never shrinks
     * it.
     */
    public byte[] luminances;

    public ThresholdBinarizer(LuminanceSource luminanceSource) {
        super(luminanceSource);
        this.luminances = EMPTY_BYTES;
        this.buckets = new int[32];
    }

    /**
     * Picks a threshold between the two dominant luminance groups. The tallest bucket is the first
     * peak (lowest index on ties). The second peak maximises count times squared distance from the
     * first, so a distant group beats a slightly taller nearby one. With 32 buckets it throws
     * NotFoundException when the peaks are 2 or fewer buckets apart, which includes an all-zero
     * histogram.
     */
    public static int estimateBlackPoint(int[] histogram) throws NotFoundException {
        int numBuckets = histogram.length;
        int x = 0;
        int firstPeak = 0;
        int firstPeakSize = 0;
        int maxBucketCount = 0;
        for (int i = 0; i < numBuckets; i++) {
            if (histogram[i] > firstPeakSize) {
                firstPeakSize = histogram[i];
                firstPeak = i;
            }
            if (histogram[i] > maxBucketCount) {
                maxBucketCount = histogram[i];
            }
        }
        int secondPeak = 0;
        int secondPeakScore = 0;
        while (x < numBuckets) {
            int distanceToFirst = x - firstPeak;
            int score = histogram[x] * distanceToFirst * distanceToFirst;
            if (score > secondPeakScore) {
                secondPeak = x;
                secondPeakScore = score;
            }
            x++;
        }
        // Orders the peaks so the valley search runs from secondPeak-1 down to firstPeak+1.
        if (firstPeak > secondPeak) {
            int swap = secondPeak;
            secondPeak = firstPeak;
            firstPeak = swap;
        }
        // the two peaks must lie far enough apart to leave a valley between them
        if (secondPeak - firstPeak <= numBuckets / 16) {
            throw NotFoundException.INSTANCE;
        }
        int bestValley = secondPeak - 1;
        int bestValleyScore = -1;
        for (int candidate = bestValley; candidate > firstPeak; candidate--) {
            int fromFirst = candidate - firstPeak;
            // Favours nearly empty buckets about two thirds of the way from firstPeak to
            // secondPeak; no score is negative because maxBucketCount is the largest count, so the
            // first candidate always replaces the -1 start.
            int score = (secondPeak - candidate) * (fromFirst * fromFirst) * (maxBucketCount - histogram[candidate]);
            if (score > bestValleyScore) {
                bestValley = candidate;
                bestValleyScore = score;
            }
        }
        // Turns the bucket index back into a luminance: valley bucket 20 gives threshold 160.
        return bestValley << 3;
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource luminanceSource) {
        // A fresh instance for the new source, with its own empty cache, buckets and buffer.
        Binarizer thresholdBinarizer = new ThresholdBinarizer(luminanceSource);
        return thresholdBinarizer;
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        if (this.cachedMatrix != null) {
            return this.cachedMatrix;
        }
        LuminanceSource luminanceSource = (LuminanceSource) this.source;
        int width = luminanceSource.width;
        int height = luminanceSource.height;
        // The 40-pixel limit also guarantees at least 5 blocks per side in the block path, which
        // the 5x5 neighbourhood needs.
        if (width < 40 || height < 40) {
            // small images: one global threshold taken from a histogram of sampled rows
            BitMatrix bitMatrix = new BitMatrix(width, height);
            resetBuckets(width);
            int[] localBuckets = this.buckets;
            for (int row = 1; row < 5; row++) {
                // Samples rows at 1/5 to 4/5 of the height and, in each, columns from width/5 up
                // to but excluding 4*width/5; for width 30 that is x 6 to 23.
                byte[] rowLuminances = luminanceSource.getRow((row * height) / 5, this.luminances);
                int right = (width << 2) / 5;
                for (int x = width / 5; x < right; x++) {
                    localBuckets[(rowLuminances[x] & 255) >> 3]++;
                }
            }
            int blackPoint = ThresholdBinarizer.estimateBlackPoint(localBuckets);
            byte[] matrix = luminanceSource.getMatrix();
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Only pixels strictly below the black point turn black; equal ones stay
                    // white.
                    if ((matrix[offset + x] & 255) < blackPoint) {
                        bitMatrix.set(x, y);
                    }
                }
            }
            this.cachedMatrix = bitMatrix;
        } else {
            // larger images: a threshold per 8x8 block, averaged over its 5x5 block neighbourhood
            byte[] matrix = luminanceSource.getMatrix();
            // Block counts round up: width 100 gives 13 block columns.
            int subWidth = width >> 3;
            if ((width & 7) != 0) {
                subWidth++;
            }
            int subHeight = height >> 3;
            if ((height & 7) != 0) {
                subHeight++;
            }
            int[][] blackPoints = (int[][]) Array.newInstance(Integer.TYPE, new int[]{subHeight, subWidth});
            for (int y = 0; y < subHeight; y++) {
                int yOffset = y << 3;
                int maxYOffset = height - 8;
                // The last block row or column is pulled back to end at the image edge,
                // overlapping its neighbour so all 64 reads stay inside the matrix; width 100 puts
                // block 12 at x 92 instead of 96.
                if (yOffset > maxYOffset) {
                    yOffset = maxYOffset;
                }
                for (int x = 0; x < subWidth; x++) {
                    int xOffset = x << 3;
                    int maxXOffset = width - 8;
                    if (xOffset > maxXOffset) {
                        xOffset = maxXOffset;
                    }
                    int offset = yOffset * width + xOffset;
                    int min = 255;
                    int yy = 0;
                    int sum = 0;
                    int max = 0;
                    while (yy < 8) {
                        for (int xx = 0; xx < 8; xx++) {
                            int pixel = matrix[offset + xx] & 255;
                            sum += pixel;
                            if (pixel < min) {
                                min = pixel;
                            }
                            if (pixel > max) {
                                max = pixel;
                            }
                        }
                        // once the block shows contrast, only the sum of the remaining rows is needed
                        if (max - min > 24) {
                            // Adds the remaining rows to sum and leaves yy at 8, so the increment
                            // below ends the outer loop with all 64 pixels counted.
                            while (true) {
                                yy++;
                                offset += width;
                                if (yy >= 8) {
                                    break;
                                }
                                for (int xx = 0; xx < 8; xx++) {
                                    sum += matrix[offset + xx] & 255;
                                }
                            }
                        }
                        yy++;
                        offset += width;
                    }
                    // The shift by 6 divides by the 64 pixels of the block.
                    int average = sum >> 6;
                    // A flat block (spread of 24 or less) gets half its minimum, which normally
                    // leaves it white. If blocks exist to the left and above, and its minimum is
                    // darker than their weighted threshold (left counted twice), it takes that
                    // threshold instead. These blocks are already filled because of the row-major
                    // order. For example, min 100 with neighbours at 130 gives 130, so the whole
                    // block turns black.
                    if (max - min <= 24) {
                        average = min / 2;
                        if (y > 0 && x > 0) {
                            int above = y - 1;
                            int left = x - 1;
                            int neighborAverage = (blackPoints[y][left] * 2 + blackPoints[above][x] + blackPoints[above][left]) / 4;
                            if (min < neighborAverage) {
                                average = neighborAverage;
                            }
                        }
                    }
                    blackPoints[y][x] = average;
                }
            }
            BitMatrix bitMatrix2 = new BitMatrix(width, height);
            for (int y = 0; y < subHeight; y++) {
                int yOffset = y << 3;
                int maxYOffset = height - 8;
                if (yOffset > maxYOffset) {
                    yOffset = maxYOffset;
                }
                for (int x = 0; x < subWidth; x++) {
                    int xOffset = x << 3;
                    int maxXOffset = width - 8;
                    if (xOffset > maxXOffset) {
                        xOffset = maxXOffset;
                    }
                    // Clamps the window centre to 2..subWidth-3 so edge blocks use a window
                    // shifted inward; with subWidth 10, x 0 and 1 use centre 2 and x 8 and 9 use
                    // centre 7.
                    int left = subWidth - 3;
                    if (x < 2) {
                        left = 2;
                    } else if (x <= left) {
                        left = x;
                    }
                    int top = subHeight - 3;
                    if (y < 2) {
                        top = 2;
                    } else if (y <= top) {
                        top = y;
                    }
                    int sum = 0;
                    for (int z = -2; z <= 2; z++) {
                        int[] blackRow = blackPoints[top + z];
                        sum = blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2] + sum;
                    }
                    // Mean of the 25 block thresholds; here pixels at or below it turn black,
                    // inclusive unlike the small-image path.
                    int threshold = sum / 25;
                    int offset = yOffset * width + xOffset;
                    int yy = 0;
                    while (yy < 8) {
                        for (int xx = 0; xx < 8; xx++) {
                            if ((matrix[offset + xx] & 255) <= threshold) {
                                bitMatrix2.set(xOffset + xx, yOffset + yy);
                            }
                        }
                        yy++;
                        offset += width;
                    }
                }
            }
            this.cachedMatrix = bitMatrix2;
        }
        return this.cachedMatrix;
    }

    @Override
    public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
        LuminanceSource luminanceSource = (LuminanceSource) this.source;
        int width = luminanceSource.width;
        // Reuses the caller's row only when it is wide enough, zeroing every word first; otherwise
        // a new BitArray of the row width is returned.
        if (row != null && row.size >= width) {
            int length = row.bits.length;
            for (int i = 0; i < length; i++) {
                row.bits[i] = 0;
            }
        } else {
            row = new BitArray(width);
        }
        resetBuckets(width);
        byte[] rowLuminances = luminanceSource.getRow(y, this.luminances);
        int[] localBuckets = this.buckets;
        for (int x = 0; x < width; x++) {
            localBuckets[(rowLuminances[x] & 255) >> 3]++;
        }
        int blackPoint = ThresholdBinarizer.estimateBlackPoint(localBuckets);
        // Rows narrower than 3 pixels have no inner pixel to sharpen, so they are compared
        // directly.
        if (width < 3) {
            for (int x = 0; x < width; x++) {
                if ((rowLuminances[x] & 255) < blackPoint) {
                    row.set(x);
                }
            }
        } else {
            // sharpen with a simple -1 4 -1 kernel before comparing against the black point
            int left = rowLuminances[0] & 255;
            int center = rowLuminances[1] & 255;
            for (int x = 1; x < width - 1; x++) {
                int right = rowLuminances[x + 1] & 255;
                // A flat run of value v gives (4v-v-v)/2 = v, so smooth areas compare at their own
                // luminance while a pixel darker than its neighbours is pushed lower; the first
                // and last pixel are never set.
                if ((((center * 4) - left) - right) / 2 < blackPoint) {
                    row.set(x);
                }
                left = center;
                center = right;
            }
        }
        return row;
    }

    /**
     * Must run before each histogram because buckets persists between calls; it also grows the
     * luminances buffer to at least width bytes.
     */
    public final void resetBuckets(int width) {
        if (this.luminances.length < width) {
            this.luminances = new byte[width];
        }
        for (int i = 0; i < 32; i++) {
            this.buckets[i] = 0;
        }
    }
}
