package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Colors.Choose_The_Color;
import com.prisavan.learnarabic.R;

/**
 * Animation steps of the choose-the-colour game (Choose_The_Color).
 * Kind 0: a picture of the right colour has flown onto the target; its colour is named, it stays
 * there disabled, and after the round's last match the win animation plays.
 * Kind 1: a picture dropped elsewhere has slid back to its place and lies flat again.
 * Kind 2: the win animation has ended; it is taken away and a new round is dealt.
 */
public final class ViewAnimationListener implements Animator.AnimatorListener {
    public final Choose_The_Color activity;
    public final View view;
    public final int kind;

    public ViewAnimationListener(Choose_The_Color activity, View view, int kind) {
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Choose_The_Color act = this.activity;
        if (act.isFinishing() || act.isDestroyed()) {
            return;
        }
        switch (kind) {
            case 0: {
                view.setEnabled(false);
                if (view.getId() == act.finishedViewId) {
                    // last match of the round: celebrate
                    act.lottieView = new LottieAnimationView(act);
                    act.lottieView.setTag(act.lottieViewId);
                    SoundManager.getInstance().play(act, R.raw.win_kids);
                    ImageLoader.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, act.lottieView);
                    act.lottieView.setScaleType(ImageView.ScaleType.FIT_XY);
                    act.lottieView.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(AppConstants.CELEBRATION_ANIMATIONS.length)]);
                    act.contentParent.addView(act.lottieView);
                    act.lottieView.addAnimatorListener(new ViewAnimationListener(act, act.lottieView, 2));
                    act.lottieView.playAnimation();
                } else {
                    SoundManager.getInstance().play(act, AppConstants.colorSound(act.promptIds[act.targetIndex]));
                }
                break;
            }
            case 1:
                view.setElevation(0.0f);
                break;
            default: {
                act.contentParent.removeView(view);
                act.lottieView = null;
                act.startNewRound();
                break;
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
