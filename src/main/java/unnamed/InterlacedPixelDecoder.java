package unnamed;

import android.graphics.Rect;

import java.util.Arrays;

/**
 * Decodes 2-bit palette pixels that are run-length coded and stored as interlaced rows.
 */
public final class InterlacedPixelDecoder {
    public Rect frameRect;
    public long lastTimeMs = -9223372036854775807L;
    public long nextTimeMs = -9223372036854775807L;
    public int frameWidth;
    public int frameCount;
    public int[] colorTable;
    public boolean hasAlpha;
    public final int[] palette = new int[4];
    public int backgroundIndex = -1;
    public int transparentIndex = -1;
    public boolean isDisposed;

    // Decodes every second row of run-length coded pixels, starting at row 0 or row 1.
    public final void decodeRows(BitArray bitArray, boolean upperRows, Rect rect, int[] pixelData) {
        int index = upperRows ? 0 : 1;
        int rectWidth = rect.width();
        int baseIdx = index * rectWidth;
        int rectHeight = rect.height();
        int pixels = 0;
        while (true) {
            // A run code is read in 4-bit steps: the low 2 bits are the palette index,
            // the rest is the run length (a code below 4 fills the rest of the row).
            int rand = 0;
            int rep = 1;
            int colorIdx;
            int rle;
            while (true) {
                // The code is complete once it reaches the current threshold (4, 16, 64), or after
                // four nibbles. For example, the single nibble 13 gives colour 1 with a run of 3.
                if (rand >= rep || rep > 64) {
                    colorIdx = rand & 3;
                    rle = rand < 4 ? rectWidth : rand >> 2;
                    break;
                }
                if (bitArray.bitsLeft() < 4) {
                    // A run of 0 fills nothing, so the -1 index is never looked up in the palette.
                    colorIdx = -1;
                    rle = 0;
                    break;
                }
                rand = rand << 4 | bitArray.readBits(4);
                rep <<= 2;
            }
            if (colorIdx < 0) {
                // No code is left, so the remaining rows cannot be filled.
                return;
            }
            // The run is clipped so that it never spills into the next row.
            int rMin = Math.min(rle, rectWidth - pixels);
            if (rMin > 0) {
                int end = baseIdx + rMin;
                Arrays.fill(pixelData, baseIdx, end, palette[colorIdx]);
                pixels += rMin;
                baseIdx = end;
            }
            if (pixels >= rectWidth) {
                // Only rows of one parity are written, so the next row is two down.
                index += 2;
                if (index >= rectHeight) {
                    return;
                }
                baseIdx = index * rectWidth;
                // Each row's codes start on a byte boundary.
                bitArray.byteAlign();
                pixels = 0;
            }
        }
    }

    /**
     * The alpha is 4-bit and scaled by 17, so 15 gives 255 and 8 gives 136.
     */
    public static int withAlpha(int color, int alpha) {
        return (alpha * 17) << 24 | (color & 0xFFFFFF);
    }
}
