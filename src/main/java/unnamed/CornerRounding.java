/*
 * Rounds each corner of a bitmap by its own radius through Glide's TransformationUtils and makes
 * the transformation work as a cache key. equals and hashCode compare the four radii so Glide can
 * match equal transformations in its memory cache. updateDiskCacheKey writes the class id and then
 * the same four radii, so disk cache entries differ whenever any radius differs.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Glide transformation rounding the four corners of a picture by their own radii (in pixels). */
public class CornerRounding extends BitmapTransformation {
    /**
     * Fixed id bytes written first into the disk cache key, which keeps this transformation's keys
     * apart from those of other transformations.
     */
    private static final byte[] ID = "unnamed.CornerRounding".getBytes(StandardCharsets.UTF_8);

    public final float topLeft;
    public final float topRight;
    public final float bottomRight;
    public final float bottomLeft;

    public CornerRounding(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the corners are rounded on the bitmap as passed in,
        // at its own size.
        return TransformationUtils.roundedCorners(pool, toTransform, topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CornerRounding)) {
            return false;
        }
        CornerRounding o = (CornerRounding) other;
        // Exact float comparison: radii of 8.0 and 8.0001 count as different transformations and
        // get different cache entries.
        return topLeft == o.topLeft && topRight == o.topRight && bottomRight == o.bottomRight && bottomLeft == o.bottomLeft;
    }

    @Override
    public int hashCode() {
        // Folds the raw bits of the four radii, in field order, with the usual multiplier of 31.
        int hash = Float.floatToIntBits(topLeft);
        hash = 31 * hash + Float.floatToIntBits(topRight);
        hash = 31 * hash + Float.floatToIntBits(bottomRight);
        return 31 * hash + Float.floatToIntBits(bottomLeft);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // Four floats of four bytes each fill the 16-byte buffer exactly, in the same order equals
        // compares them; ByteBuffer writes them big-endian by default.
        messageDigest.update(ByteBuffer.allocate(16).putFloat(topLeft).putFloat(topRight).putFloat(bottomRight).putFloat(bottomLeft).array());
    }
}
