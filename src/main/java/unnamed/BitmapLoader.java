package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

/**
 * Loads drawable resources as bitmaps of a given size for the games' custom views. Bitmap files
 * are decoded at a reduced sample size first (never smaller than asked) and then scaled to the
 * exact size; vector drawables are drawn at that size.
 */
public final class BitmapLoader {

    private BitmapLoader() {
    }

    /** The resource as a bitmap of exactly width x height pixels (at least 1 x 1). */
    public static Bitmap decodeScaled(@NonNull Resources resources, int resId, int width, int height) {
        int w = Math.max(1, width);
        int h = Math.max(1, height);

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, bounds);
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, w, h);
            Bitmap decoded = BitmapFactory.decodeResource(resources, resId, options);
            if (decoded != null) {
                if (decoded.getWidth() == w && decoded.getHeight() == h) {
                    return decoded;
                }
                Bitmap scaled = Bitmap.createScaledBitmap(decoded, w, h, true);
                if (scaled != decoded) {
                    decoded.recycle();
                }
                return scaled;
            }
        }

        Drawable drawable = ResourcesCompat.getDrawable(resources, resId, null);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /** The largest power of two that keeps the decoded image at least as large as asked. */
    static int sampleSize(int rawWidth, int rawHeight, int width, int height) {
        int sample = 1;
        while (rawWidth / (sample * 2) >= width && rawHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    public static Bitmap load(@NonNull Resources resources, int resId, int width, int height) {
        return decodeScaled(resources, resId, width, height);
    }

    public static Bitmap loadScaled(@NonNull Resources resources, int resId, int width, int height) {
        return decodeScaled(resources, resId, width, height);
    }

    public static Bitmap loadScaledBitmap(@NonNull Resources resources, int resId, int width, int height) {
        return decodeScaled(resources, resId, width, height);
    }

    public static Bitmap decodeSampledBitmap(@NonNull Resources resources, int resId, int width, int height) {
        return decodeScaled(resources, resId, width, height);
    }

    /** Throws a NullPointerException with the message when the value is null, else returns it. */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
