package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.prisavan.learnarabic.Alphabet.Drawing_Alphabet_Tracing;

/**
 * When the hand has shown one stroke on the tracing screen, shows the next one queued, or hides
 * the hand and marks the stroke start again. Kind 0 follows the queued strokes, kind 1 the paths.
 */
public final class StrokeAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Drawing_Alphabet_Tracing activity;

    public StrokeAnimationListener(Drawing_Alphabet_Tracing activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isFinishing() || activity.tracingView == null) {
            return;
        }
        if (kind == 0 && activity.pendingStrokes != null && !activity.pendingStrokes.isEmpty()) {
            activity.animateQueuedPath();
            return;
        }
        if (kind != 0 && activity.strokePaths != null && !activity.strokePaths.isEmpty()) {
            activity.animateNextPath();
            return;
        }
        activity.handImage.setVisibility(View.INVISIBLE);
        activity.handImage.setX(0.0f);
        activity.tracingView.set_draw_anchorBitmap(true);
    }
}
