/*
 * Creates a bitmap of the given size, config and colour space, with alpha and no display metrics.
 */
package unnamed;

/** Bitmap creation of API 26 and later. */
public final class t1 {
    private t1() {
    }

    public static android.graphics.Bitmap d(int width, int height, android.graphics.Bitmap.Config config, android.graphics.ColorSpace colorSpace) {
        return android.graphics.Bitmap.createBitmap(null, width, height, config, true, colorSpace);
    }
}
