/*
 * Reacts to ad load, failure, show and reward events by queuing a signal-collection task on a
 * shared executor. Each handler first checks its own flag in the current AdSdkSettings.
 * scheduleSignal then checks the global SIGNAL_COLLECTION_ENABLED flag, so both flags must be true
 * before a task is queued. Signal results and errors are received with no effect.
 */
package unnamed;

import android.content.Context;

public final class AdSignalListener implements AdLoadListener, SignalListener, AdFailureListener, AdShowListener {
    public final Context context;
    public final SignalConfig config;

    public AdSignalListener(Context context, SignalConfig signalConfig) {
        this.context = context;
        this.config = signalConfig;
    }

    @Override
    public final void onAdLoaded() {
        if ((Boolean) AdSdkSettings.current.flags.get(ConfigFlags.COLLECT_ON_AD_LOADED)) {
            scheduleSignal(context);
        }
    }

    @Override
    public final void onAdFailed(AdError adError) {
        if ((Boolean) AdSdkSettings.current.flags.get(ConfigFlags.COLLECT_ON_AD_FAILED)) {
            scheduleSignal(context);
        }
    }

    @Override
    public final void onAdShown() {
        if ((Boolean) AdSdkSettings.current.flags.get(ConfigFlags.COLLECT_ON_AD_SHOWN)) {
            scheduleSignal(context);
        }
    }

    @Override
    public final void onRewarded(AdReward adReward) {
        if ((Boolean) AdSdkSettings.current.flags.get(ConfigFlags.COLLECT_ON_REWARDED)) {
            scheduleSignal(context);
        }
    }

    /**
     * Signal errors arrive here and are dropped.
     */
    @Override
    public final void onSignalError(String errorMessage) {

    }

    @Override
    public final void onSignalResult(SignalResult signalResult) {

    }

    /**
     * The context given here goes to the task; every event handler passes the stored context.
     */
    public final void scheduleSignal(Context context) {
        if ((Boolean) AdSdkSettings.current.flags.get(ConfigFlags.SIGNAL_COLLECTION_ENABLED)) {
            // The task gets the number 5, this listener and the context, and runs on whatever
            // thread ExecutorHolder.EXECUTOR supplies.
            ExecutorHolder.EXECUTOR.execute(new SignalCollectTask(5, this, context));
        }

    }
}
