package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Ends one item move: a cancelled move puts the view back on the axes it moved along; at the end
 * the listener is detached and the animator told that the move finished.
 */
public class AnimatorListener extends AnimatorListenerAdapter {
    public final DefaultItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final int deltaX;
    public final View view;
    public final int deltaY;
    public final ViewPropertyAnimator animation;

    public AnimatorListener(DefaultItemAnimator animator, RecyclerView.ViewHolder holder, int deltaX, View view, int deltaY, ViewPropertyAnimator animation) {
        this.animator = animator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animator.dispatchMoveStarting(holder);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (deltaX != 0) {
            view.setTranslationX(0.0F);
        }
        if (deltaY != 0) {
            view.setTranslationY(0.0F);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.animation.setListener(null);
        animator.onMoveEnded(holder);
    }
}
