package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Ends the change animation of one view (which 0: the old holder's, 1: the new holder's): the view
 * is put back in place and fully visible, and the animator is told.
 */
public final class ItemAnimatorListener extends AnimatorListenerAdapter {
    public final AdapterAnimator animator;
    public final ItemAnimationInfo info;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;
    public final int which;

    public ItemAnimatorListener(AdapterAnimator animator, ItemAnimationInfo info, ViewPropertyAnimator viewAnimator, View view, int which) {
        this.animator = animator;
        this.info = info;
        this.viewAnimator = viewAnimator;
        this.view = view;
        this.which = which;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animator.dispatchChangeStarting(which == 0 ? info.oldHolder : info.newHolder, which == 0);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        viewAnimator.setListener(null);
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        animator.onChangeAnimationEnd(which == 0 ? info.oldHolder : info.newHolder, which == 0);
    }
}
