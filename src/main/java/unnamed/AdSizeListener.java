package unnamed;

/**
 * Records the reported ad size while the matching config flag is on.
 */
public final class AdSizeListener implements AdEventListener {
    public int adWidth;
    public int adHeight;

    /**
     * Synchronized so one event at a time sets width and height together.
     */
    @Override
    public final synchronized void onAdMeasured(final AdEvent adEvent) {
        // The flag is read on every event, so a change applies from the next measurement.
        if ((Boolean) ConfigHolder.INSTANCE.flags.get(ConfigKeys.READ_AD_SIZE)) {
            try {
                final AdSizeInfo adSizeInfo = (AdSizeInfo) adEvent.response.sizeInfo;
                adWidth = adSizeInfo.width;
                adHeight = adSizeInfo.height;
            } catch (NullPointerException e) {
                // No size available; keep the previous values.
            }
        }
    }

    @Override
    public final void onAdEvent(final AdFailureEvent adFailureEvent) {
    }
}
