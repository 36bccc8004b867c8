package unnamed;

import android.view.animation.Animation;

import com.prisavan.learnarabic.Colors.Colors;

/**
 * Listens to the word animation of the colours screen (Colors) that shows a new colour.
 * Kind 0 (manual browsing): the colour's sound was already started, so when the animation ends
 * the buttons and pictures take taps again. Kind 1 (auto-play): when it ends, the colour's sound
 * plays, and its end moves auto-play on to the next colour (ComponentDispatcher kind 11).
 */
public final class ColorTransitionListener implements Animation.AnimationListener {
    public final Colors activity;
    public final int kind;

    public ColorTransitionListener(Colors activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Colors colors = this.activity;
        if (colors.isFinishing() || colors.isDestroyed()) {
            return;
        }
        if (kind == 1) {
            if (colors.autoPlaying) {
                SoundManager.getInstance().play(colors, AppConstants.colorSound(colors.currentIndex),
                        new ComponentDispatcher(11, (Object) colors));
            }
        } else {
            colors.interactionEnabled = true;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
