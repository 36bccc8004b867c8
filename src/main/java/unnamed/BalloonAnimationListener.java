package unnamed;

import android.view.animation.Animation;

import com.prisavan.learnarabic.Alphabet.Alphabet_Balloon;
import com.prisavan.learnarabic.R;

/**
 * The letter's celebration at the end of a balloon round. Kind 0 (the letter has moved to the
 * middle): the letter is read, a win sound plays and clouds burst around it. Kind 1 (the whole
 * celebration is over): the clouds stop and a new round starts with another letter.
 */
public final class BalloonAnimationListener implements Animation.AnimationListener {
    public final Alphabet_Balloon activity;
    public final int kind;

    public BalloonAnimationListener(Alphabet_Balloon activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (kind == 0) {
            SoundManager.getInstance().play(activity, AppConstants.getLetterSound(activity.letterIndex), R.raw.win_kids, null);
            Alphabet_Balloon.startBurstEmitter(activity);
            return;
        }
        if (activity.particleEmitter != null) {
            activity.particleEmitter.stop();
            activity.particleEmitter = null;
        }
        activity.letterView.clearAnimation();
        activity.resetRound();
    }
}
