package unnamed;

import android.graphics.Typeface;

/** Loads a font by its family name. */
public interface FontLoader {
    Typeface loadFont(String family);
}
