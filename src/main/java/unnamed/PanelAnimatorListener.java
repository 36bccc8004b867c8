/*
 * Advances a LetterTracingFragment's hand demo one animation at a time: when an animation ends,
 * kind 0 starts the next queued path and any other kind the next queued stroke. With the queue
 * empty or null, the hand is hidden and moved back to x 0 and the tracing view is told to draw its
 * anchor bitmap. Start, repeat and cancel do nothing here.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public final class PanelAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final LetterTracingFragment sheet;

    public PanelAnimatorListener(LetterTracingFragment sheet, int i) {
        this.kind = i;
        this.sheet = sheet;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                // Ends that arrive after the fragment lost its activity, while it is finishing or
                // with no tracing view are dropped. Android also calls onAnimationEnd after a
                // cancel, so a cancelled step still advances the queue.
                if (this.sheet.getActivity() == null || this.sheet.getActivity().isFinishing() || animation == null || this.sheet.tracingView == null) {
                    return;
                }
                if (this.sheet.pathQueue != null && !this.sheet.pathQueue.isEmpty()) {
                    this.sheet.animateNextPath();
                    return;
                }
                this.sheet.handImage.setVisibility(View.INVISIBLE);
                this.sheet.handImage.setX(0.0f);
                this.sheet.tracingView.set_draw_anchorBitmap(true);
                return;
            default:
                if (this.sheet.getActivity() == null || this.sheet.getActivity().isFinishing() || animation == null || this.sheet.tracingView == null) {
                    return;
                }
                if (this.sheet.strokeQueue != null && !this.sheet.strokeQueue.isEmpty()) {
                    this.sheet.animateNextStroke();
                    return;
                }
                this.sheet.handImage.setVisibility(View.INVISIBLE);
                this.sheet.handImage.setX(0.0f);
                this.sheet.tracingView.set_draw_anchorBitmap(true);
                return;
        }
    }
}
