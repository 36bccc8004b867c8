package unnamed;

import android.content.res.AssetManager;

/** Loads images from the app's assets; kind says which caller built it. */
public class LoaderImpl implements LoaderSource {
    public final int kind;
    public final AssetManager assets;
    public final Object factory;

    public LoaderImpl(int kind, AssetManager assets, Object factory) {
        this.kind = kind;
        this.assets = assets;
        this.factory = factory;
    }
}
