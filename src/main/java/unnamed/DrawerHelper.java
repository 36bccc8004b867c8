package unnamed;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/** Bitmaps a screen keeps for drawing, let go when memory runs low. */
public final class DrawerHelper {
    public final Map<Object, Bitmap> bitmaps = new HashMap<>();

    public void put(Object key, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }

    public Bitmap get(Object key) {
        return bitmaps.get(key);
    }

    /** Lets go of every bitmap. */
    public void clear() {
        bitmaps.clear();
    }
}
