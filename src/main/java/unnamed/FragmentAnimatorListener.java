/*
 * Animator listener whose kind selects what happens on a FruitShootFragment view when an animation
 * ends. Kind 0 hides the view and clears its animation, and any other kind only clears the
 * animation. Both actions run only while the host activity is present and not finishing and the
 * fragment is added. Cancel, start and repeat change no view.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public final class FragmentAnimatorListener implements Animator.AnimatorListener {
    /**
     * 0 means hide and clear on end; any other value means clear only.
     */
    public final int kind;
    public final FruitShootFragment fragment;
    public final View view;

    /**
     * i is stored as kind; the fragment and view are kept for the end callback.
     */
    public FragmentAnimatorListener(FruitShootFragment fragment, View view, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.view = view;
    }

    private final void ignoreCancel(Animator animator) {
    }

    private final void ignoreRepeat(Animator animator) {
    }

    private final void ignoreStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                if (fragment.n() != null) {
                    fragment.n().isFinishing();
                }
                return;

            default:
                if (fragment.n() != null) {
                    fragment.n().isFinishing();
                }
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // End actions run only while the activity exists, is not finishing, and
                // fragment.isAdded() is true.
                if (fragment.n() != null && !fragment.n().isFinishing() && fragment.isAdded()) {
                    // INVISIBLE hides the view but keeps its layout space.
                    view.setVisibility(View.INVISIBLE);
                    view.clearAnimation();
                }
                return;

            default:
                if (fragment.n() != null && !fragment.n().isFinishing() && fragment.isAdded()) {
                    view.clearAnimation();
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                break;
            default:
                if (this.fragment.n() != null) {
                    this.fragment.n().isFinishing();
                }
                break;
        }
    }
}
