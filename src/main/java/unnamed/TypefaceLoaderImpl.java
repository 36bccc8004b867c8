package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/** Loads a typeface from a font file in the app's assets; kind tells who asked for it. */
public final class TypefaceLoaderImpl implements TypefaceLoader {
    public final AssetManager assets;
    public final String path;
    public final int kind;

    public TypefaceLoaderImpl(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public Typeface load() {
        return Typeface.createFromAsset(assets, path);
    }
}
