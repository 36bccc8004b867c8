package unnamed;

/** Makes the loader of the fonts an animation uses. */
public interface FontLoaderFactory {
    FontLoader createFontLoader(CloudEmitter factory);
}
