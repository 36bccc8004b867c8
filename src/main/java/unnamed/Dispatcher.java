package unnamed;

/** Where an ad web view's events go (see {@link PlaybackHost}); ads SDK internal. */
public interface Dispatcher {
}
