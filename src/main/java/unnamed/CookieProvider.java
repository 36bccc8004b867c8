package unnamed;

import android.webkit.CookieManager;

/** Answers the cookie manager, or null where the device has no web view. */
public class CookieProvider {
    public CookieManager getCookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
