package unnamed;

/**
 * Tracking state handed along with touch and ad-view events (TouchTracker, WebViewFactory). The
 * code in the build reads no member of it.
 */
public class Tracker {
}
