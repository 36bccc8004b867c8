package unnamed;

/** Builds an ad's web view when the ad needs one. */
public interface ViewFactory {
    Object createWebView();
}
