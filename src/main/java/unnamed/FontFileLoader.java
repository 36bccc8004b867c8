package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * Loads a font family from "fonts/&lt;family&gt;.ttf" in the app's assets, or the default typeface
 * when there is no such file. kind and owner tell who made it.
 */
public final class FontFileLoader implements FontLoader {
    public final int kind;
    public final AssetManager assets;
    public final Object owner;

    public FontFileLoader(int kind, AssetManager assets, Object owner) {
        this.kind = kind;
        this.assets = assets;
        this.owner = owner;
    }

    @Override
    public Typeface loadFont(String family) {
        try {
            return Typeface.createFromAsset(assets, "fonts/" + family + ".ttf");
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
