package unnamed;

import android.graphics.Typeface;

/** Where a font comes from; load() reads it. */
public abstract class FontSource {
    public abstract Typeface load();
}
