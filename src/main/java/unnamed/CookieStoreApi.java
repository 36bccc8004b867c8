package unnamed;

/** The cookie store an ad web view is built with (ads SDK internal; passed through unchanged). */
public interface CookieStoreApi {
}
