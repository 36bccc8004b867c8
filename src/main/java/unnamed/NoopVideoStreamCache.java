/*
 * A cache that stores nothing: shouldUseCache registers itself with the held AdCallback2 under the
 * sanitized url when both exist, logs that it is a no-op, and returns false on every call, while
 * release has nothing to free.
 */
package unnamed;

public final class NoopVideoStreamCache extends VideoStreamCache {
    public NoopVideoStreamCache(AdCallback2 adCallback2) {
        super(adCallback2);
    }

    @Override
    public final boolean shouldUseCache(String url) {
        String sanitized = UrlHelper.sanitize(url, "");
        AdCallback2 adCallback2 = (AdCallback2) this.callbackHolder.get();
        if (!(adCallback2 == null || sanitized == null)) {
            adCallback2.registerCache(sanitized, this);
        }
        int level = AppLogger.level;
        AppLogger.info("VideoStreamNoopCache is doing nothing.");
        logCacheEvent(url, sanitized, "noop", "Noop cache is a noop.");
        return false;
    }

    @Override
    public final void release() {
    }
}
