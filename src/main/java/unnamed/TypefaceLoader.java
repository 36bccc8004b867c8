package unnamed;

import android.graphics.Typeface;

/** Loads one typeface. */
public interface TypefaceLoader {
    Typeface load();
}
