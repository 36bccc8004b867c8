package unnamed;

import android.view.Choreographer;

/**
 * Asks for a call on every display frame: RefreshRunnable step 20 registers it with its
 * choreographer, and onVsync registers it again for the next frame.
 */
public class VsyncListener implements Choreographer.VsyncCallback {
    public final Choreographer choreographer;
    public final Runnable onFrame;

    public VsyncListener(Choreographer choreographer, Runnable onFrame) {
        this.choreographer = choreographer;
        this.onFrame = onFrame;
    }

    @Override
    public void onVsync(Choreographer.FrameData data) {
        onFrame.run();
        choreographer.postVsyncCallback(this);
    }
}
