package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Bitmap helpers of the drawing screens. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Decodes a drawable resource scaled to width x height pixels; null when it cannot be decoded. */
    public static Bitmap decodeScaled(Resources resources, int res, int width, int height) {
        Bitmap source = BitmapFactory.decodeResource(resources, res);
        if (source == null || width <= 0 || height <= 0) {
            return source;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        if (scaled != source) {
            source.recycle();
        }
        return scaled;
    }
}
