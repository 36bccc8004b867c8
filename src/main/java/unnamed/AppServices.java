package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

/** Shared services of the ads SDK: web view utilities and the cookie manager. */
public final class AppServices {
    public static final AppServices INSTANCE = new AppServices();

    public final WebViewUtils utils = new WebViewUtils();
    public final CookieProvider cookieProvider = new CookieProvider();

    /** Web view helpers. */
    public static final class WebViewUtils {
        /** Loads the web view provider once, so that later web views start faster. */
        public void prepareWebView(Context context, Object settings) {
            try {
                CookieManager.getInstance();
            } catch (RuntimeException e) {
                // no web view provider on this device
            }
        }
    }
}
