/*
 * On each animator frame, invalidates the parent of the view held in holder.u's d field so the
 * parent redraws. That view must be attached, or the null parent throws.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ParentInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ki2 holder;
    public final View view;

    public ParentInvalidateListener(ki2 holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View parent = (View) ((f93) this.holder.u).d.getParent();
        parent.invalidate();
    }
}
