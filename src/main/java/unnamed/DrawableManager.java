package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** The shared drawable cache; callers hold its lock while they look up. */
public final class DrawableManager {
    private static DrawableManager instance;
    public final ResourceManager resourceManager = new ResourceManager();

    public static synchronized DrawableManager get() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    /** Looks up drawables by resource id. */
    public static final class ResourceManager {
        public Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
            return ContextCompat.getDrawable(context, resId);
        }
    }
}
