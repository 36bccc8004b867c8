package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;

/**
 * Kind 0: the end of the alphabet screen's celebration once every level of a letter is done. The
 * animation is taken away and the letter list comes back, with the finished letter selected.
 */
public final class ViewAnimationListener2 extends AnimatorListenerAdapter {
    public final All_Alphabet_Activity activity;
    public final int kind;

    public ViewAnimationListener2(All_Alphabet_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (activity.lottieAnimationView != null) {
            activity.contentLayout.removeView(activity.lottieAnimationView);
            activity.lottieAnimationView = null;
        }
        // Any name other than the list's shows the list again and takes the levels away.
        activity.showFragment(SortSameLettersFragment.class.getName());
    }
}
