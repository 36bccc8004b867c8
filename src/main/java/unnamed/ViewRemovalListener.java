/*
 * A pause listener that takes a view out of an activity's content layout when the animation
 * pauses. Removal is skipped when the activity is finishing or its content layout is null. Every
 * index value, 0 through 4 and any other, follows the same steps, so the index does not change
 * what happens. onAnimationResume only reads the index and has no effect.
 */
package unnamed;

import android.animation.Animator;
import android.view.ViewGroup;

import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;

public final class ViewRemovalListener implements Animator.AnimatorPauseListener {
    public final int index;
    public final All_Alphabet_Activity activity;
    public final Image_View_Width_Same_Height_By_Width_Default view;

    public ViewRemovalListener(All_Alphabet_Activity activity, Image_View_Width_Same_Height_By_Width_Default view, int index) {
        this.index = index;
        this.activity = activity;
        this.view = view;
    }

    private final void onAnimationCancel(Animator animator) {
    }

    private final void onAnimationEnd(Animator animation) {

    }

    private final void onAnimationRepeat(Animator animation) {

    }

    private final void onAnimationStart(Animator animation) {

    }

    private final void onAnimationSet(Animator animator) {

    }

    private final void onAnimationUpdate(Animator animator) {

    }

    @Override
    public final void onAnimationResume(Animator animator) {
        int index = this.index;
    }

    @Override
    public final void onAnimationPause(Animator animator) {
        // The index comes from the constructor, and each case below performs the same removal.
        switch (this.index) {
            case 0:
                // A finishing activity is left alone, so its view stays in the layout.
                if (!this.activity.isFinishing()) {
                    ViewGroup contentLayout = this.activity.contentLayout;
                    // contentLayout is read from the activity at pause time, so a layout that is
                    // null at that moment skips removal without error.
                    if (contentLayout != null) {
                        // ViewGroup.removeView does nothing for a view that is not a child, so a
                        // second pause after removal has no further effect.
                        contentLayout.removeView(this.view);
                    }
                }
                break;
            case 1:
                if (!this.activity.isFinishing()) {
                    ViewGroup contentLayout = this.activity.contentLayout;
                    if (contentLayout != null) {
                        contentLayout.removeView(this.view);
                    }
                }
                break;
            case 2:
                if (!this.activity.isFinishing()) {
                    ViewGroup contentLayout = this.activity.contentLayout;
                    if (contentLayout != null) {
                        contentLayout.removeView(this.view);
                    }
                }
                break;
            case 3:
                if (!this.activity.isFinishing()) {
                    ViewGroup contentLayout = this.activity.contentLayout;
                    if (contentLayout != null) {
                        contentLayout.removeView(this.view);
                    }
                }
                break;
            case 4:
                if (!this.activity.isFinishing()) {
                    ViewGroup contentLayout = this.activity.contentLayout;
                    if (contentLayout != null) {
                        contentLayout.removeView(this.view);
                    }
                }
                break;
            default:
                if (!this.activity.isFinishing()) {
                    ViewGroup contentLayout = this.activity.contentLayout;
                    if (contentLayout != null) {
                        contentLayout.removeView(this.view);
                    }
                }
                break;
        }
    }
}
