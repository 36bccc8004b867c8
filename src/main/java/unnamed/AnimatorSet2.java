/*
 * Groups ViewAnimation objects so they start and cancel together. start2 walks the list once,
 * copies the shared start delay, interpolator and updateListener onto each entry, then starts each
 * view's animator. The running flag blocks a second start until cancel clears it. Views that
 * viewRef no longer yields are skipped.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class AnimatorSet2 {
    public final ArrayList<ViewAnimation> animators = new ArrayList<>();
    public Interpolator interpolator;
    public LifecycleCallbacks listener;
    public boolean running;
    /**
     * -1 means no shared delay; only values of 0 or more are copied onto each animation.
     */
    public long startDelay = -1;
    public final Callback2 updateListener = new Callback2(this);

    public final void start2() {
        // While running is set, further calls do nothing until cancel clears it.
        if (!this.running) {
            ArrayList<ViewAnimation> animators = this.animators;
            int size = animators.size();
            for (int i = 0; i < size; i++) {
                ViewAnimation animation = animators.get(i);
                long delay = this.startDelay;
                if (delay >= 0) {
                    animation.setStartDelay(delay);
                }
                Interpolator interpolator2 = this.interpolator;
                if (interpolator2 != null) {
                    View view = (View) animation.viewRef.get();
                    if (view != null) {
                        view.animate().setInterpolator(interpolator2);
                    }
                }
                // updateListener, which is bound to this set, is attached only when a listener is
                // set.
                if (this.listener != null) {
                    animation.setListener(this.updateListener);
                }
                View view2 = (View) animation.viewRef.get();
                if (view2 != null) {
                    view2.animate().start();
                }
            }
            this.running = true;
        }
    }

    public final void cancel() {
        // Does nothing unless start2 has run; it cancels each animation in list order and then
        // allows a new start.
        if (this.running) {
            ArrayList<ViewAnimation> animators = this.animators;
            int size = animators.size();
            for (int i = 0; i < size; i++) {
                animators.get(i).cancel();
            }
            this.running = false;
        }
    }
}
