/*
 * Keeps an asset manager and path so load() can build a Typeface from that asset file.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/** A font file in the app's assets. */
public class AssetFontSource extends FontSource {
    public final AssetManager assets;
    public final String path;
    public final int flags;

    public AssetFontSource(AssetManager assets, String path, int flags) {
        this.assets = assets;
        this.path = path;
        this.flags = flags;
    }

    @Override
    public Typeface load() {
        // Each call creates a new Typeface, since nothing is cached here.
        return Typeface.createFromAsset(assets, path);
    }
}
