/*
 * Turns a bitmap resource handle into a drawable handle: each get() wraps the handle's bitmap in a
 * new BitmapDrawable bound to the given Resources, while size and recycling go straight to the
 * bitmap handle.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** A drawable resource made on each get() from a bitmap resource; size and recycling pass through. */
public final class LazyDrawableResource implements ResourceHandle {
    public final Resources resources;
    public final ResourceHandle bitmapResource;

    public LazyDrawableResource(Resources resources, ResourceHandle bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    @Override
    public Class getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public Object get() {
        // Two calls give two distinct drawables over one bitmap; a non-Bitmap value throws
        // ClassCastException.
        return new BitmapDrawable(resources, (Bitmap) bitmapResource.get());
    }

    @Override
    public int getSize() {
        return bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }
}
