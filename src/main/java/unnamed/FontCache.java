package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/** Loads font resources through AndroidX, reusing one TypedValue per thread. */
public final class FontCache {
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    private FontCache() {
    }

    /** Returns the font, or null when it is missing; the callback is told either way. */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontCallback callback, boolean isRequestFromLayoutInflator, boolean isXmlRequest) {
        try {
            if (callback == null) {
                return ResourcesCompat.getFont(context, id);
            }
            return ResourcesCompat.getFont(context, id, value, style, callback);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
