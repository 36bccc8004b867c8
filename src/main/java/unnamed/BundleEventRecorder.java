/*
 * Records one integer per URL in a Bundle: 1 when started, 2 on failure, 3 on retry. A later call
 * for the same URL overwrites its earlier code.
 */
package unnamed;

import android.os.Bundle;

public final class BundleEventRecorder implements EventRecorder {
    public final Bundle bundle = new Bundle();

    @Override
    public synchronized void recordStarted(String url) {
        bundle.putInt(url, 1);
    }

    @Override
    public synchronized void recordFailed(String url) {
        bundle.putInt(url, 2);
    }

    @Override
    public synchronized void recordRetry(String url, String cancelOrDiscard) {
        bundle.putInt(url, 3);
    }

    @Override
    public void onSkip(String reason) {
        // No-op.
    }

    @Override
    public void onReset() {
        // No-op.
    }

    @Override
    public void onClear() {
        // No-op.
    }
}
