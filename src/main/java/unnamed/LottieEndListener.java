package unnamed;

import android.animation.Animator;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Animals.Chose_Word_By_Image;

/**
 * Hears the end of Chose_Word_By_Image's celebration animation (kind 0 after a name button, kind 1
 * after a picture): the animation is taken off the screen and the next round is dealt.
 */
public final class LottieEndListener implements Animator.AnimatorListener {
    public final Chose_Word_By_Image activity;
    public final LottieAnimationView animationView;
    public final int kind;

    public LottieEndListener(Chose_Word_By_Image activity, LottieAnimationView animationView, int kind) {
        this.activity = activity;
        this.animationView = animationView;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animationView.getParent() instanceof ViewGroup) {
            ((ViewGroup) animationView.getParent()).removeView(animationView);
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.startRound();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
