package unnamed;

import android.content.res.AssetManager;

/** Makes the loader of a typeface kept in the app's assets. */
public interface ResourceLoader {
    TypefaceLoader createTypefaceLoader(AssetManager assets, String path);
}
