package unnamed;

/** Kinds of cached animation files, with the extension each is stored under. */
public enum CacheFileType {
    JSON(".json"), ZIP(".zip"), GZIP(".gz");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }
}
