package unnamed;

/** Gives the directory a request cache keeps its files in. */
public interface CacheDirSupplier {
    java.io.File getVolleyCacheDir();
}
