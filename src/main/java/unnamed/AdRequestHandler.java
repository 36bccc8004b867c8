/*
 * Turns ad callbacks into an optional ad-event report followed by a loaded notification. requestAd
 * reports through the global event reporter only when its config flag is on, then always calls the
 * loaded handler. A load callback reaches requestAd only when a second flag is on, a failure event
 * always reaches it, and the other two callbacks do nothing.
 */
package unnamed;

import android.content.Context;

public final class AdRequestHandler implements AdListener, SignalListener {
    public final Context context;
    public final AdUnitInfo adUnit;
    public final AdConfiguration adConfig;
    public final AdSession adSession;
    public final AdLoadedHandler adLoadedHandler;
    public final TaskExecutor executor;
    public final AdClock clock;

    public AdRequestHandler(Context context, AdUnitInfo adUnit, AdConfiguration adConfig,
                            AdSession adSession, AdLoadedHandler adLoadedHandler, TaskExecutor executor, AdClock clock) {
        this.context = context;
        this.adUnit = adUnit;
        this.adConfig = adConfig;
        this.adSession = adSession;
        this.adLoadedHandler = adLoadedHandler;
        this.executor = executor;
        this.clock = clock;
    }

    public final void requestAd() {
        // The flag value is cast to Boolean and unboxed, so the key must map to a Boolean in the
        // flags map.
        if (((Boolean) ConfigHolder.INSTANCE.flags.get(ConfigKeys.AD_EVENT_REPORT_ENABLED)).booleanValue()) {
            String adUnitId = this.adUnit.adUnitId;
            SessionInfo sessionInfo = this.adSession.getSessionInfo();
            AdEventReporter reporter = AppGlobals.INSTANCE.eventReporter;
            boolean enabled = this.clock.isEnabled();
            // The session id is passed only when session info exists; otherwise null goes in its
            // place.
            reporter.report(this.context, this.adConfig, false, sessionInfo, sessionInfo != null ? sessionInfo.id : null, adUnitId, null, this.executor, null, null, enabled);
        }
        // Runs whether or not the report flag is set, so every requestAd call notifies the
        // handler.
        this.adLoadedHandler.onAdLoaded();
    }

    @Override
    public final void onFailure(String adId) {
    }

    @Override
    public final void onLoad(AdError ad) {
        // Unlike onEvent, a load only leads to requestAd when this separate flag is on.
        if (((Boolean) ConfigHolder.INSTANCE.flags.get(ConfigKeys.AD_EVENT_REPORT_ON_LOAD_ENABLED)).booleanValue()) {
            requestAd();
        }
    }

    @Override
    public final void onUpdate(AdEvent event) {
    }

    @Override
    public final void onEvent(AdFailureEvent event) {
        // Failure events go straight to requestAd with no flag check of their own.
        requestAd();
    }
}
