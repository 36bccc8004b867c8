package unnamed;

import android.util.Log;

/** Shared objects of the ads SDK: its clock, crash reporter and consent checker. */
public final class AppGlobals {
    public static final AppGlobals instance = new AppGlobals();

    public final WallClock clock = new WallClock();
    public final CrashReporter crashReporter = new CrashReporter();
    public final ConsentChecker consentChecker = new ConsentChecker();
    public final ServiceHolder serviceHolder = new ServiceHolder();
    public final WebViewClientFactory clientFactory = new WebViewClientFactory();

    /** Builds the client of an ad web view. */
    public static final class WebViewClientFactory {
        public android.webkit.WebViewClient createWebViewClient(PlaybackHost host, Cache cache, boolean allowRedirects,
                Reporter reporter) {
            AdWebViewClient client = new AdWebViewClient();
            host.webView.webViewClient = client;
            return client;
        }
    }

    /** The time source of the ads SDK. */
    public static final class WallClock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }

    /** Records errors of the ads SDK; here they go to the log. */
    public static final class CrashReporter {
        public void recordException(String where, Throwable error) {
            Log.w("Ads", where, error);
        }
    }
}
