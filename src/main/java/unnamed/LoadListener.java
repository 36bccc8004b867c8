package unnamed;

/** Told that an ad loaded. */
public interface LoadListener {
    void onLoaded(LoadResult result);
}
