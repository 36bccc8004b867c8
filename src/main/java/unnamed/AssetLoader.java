package unnamed;

/** Loads a font from the app's assets. */
public interface AssetLoader {
    FontSource loadFromAssets(android.content.res.AssetManager manager, String path);
}
