/*
 * Applies a bitmap transform to a Glide resource after checking the requested size. Subclasses
 * supply transformBitmap. The transform method first resolves original-size markers, then calls
 * transformBitmap with the bitmap pool, then wraps the result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

public abstract class BitmapTransformation implements Transformation {
    @Override
    public final Resource transform(Context context,
                                    Resource resource,
                                    int outWidth,
                                    int outHeight) {
        // Sizes that ThreadChecker.isValidDimensions refuses are rejected before the pool or the
        // bitmap is touched.
        if (!ThreadChecker.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth
                    + " or height: " + outHeight
                    + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool bitmapPool = Glide.get(context).t;
        Bitmap bitmap = (Bitmap) resource.get();
        // Integer.MIN_VALUE means keep that dimension of the source bitmap, so each axis is
        // resolved on its own.
        if (outWidth == Integer.MIN_VALUE) {
            outWidth = bitmap.getWidth();
        }
        if (outHeight == Integer.MIN_VALUE) {
            outHeight = bitmap.getHeight();
        }

        Bitmap transformed = transformBitmap(bitmapPool, bitmap, outWidth, outHeight);
        // When the subclass hands back the same bitmap, the input resource is returned rather than
        // wrapping that bitmap in a second resource.
        if (bitmap.equals(transformed)) {
            return resource;
        }
        return BitmapResource.obtain(bitmapPool, transformed);
    }

    public abstract Bitmap transformBitmap(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight);
}
