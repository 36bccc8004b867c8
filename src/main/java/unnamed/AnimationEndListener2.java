package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.prisavan.learnarabic.Fruits.Fruits;

/**
 * Continues the fruit word lesson when a word animation ends. Kind 0 (the word zoomed in by hand)
 * shows the picture and starts spelling the word letter by letter. Kind 1 (auto-play, the picture
 * slid up) plays the fruit's sound and, once it has played, moves on to the next word. Kind 2 hears
 * the end of the sound played when the child taps the word, and lets the word be tapped again.
 */
public final class AnimationEndListener2 implements Animation.AnimationListener, ClickReceiver {
    public final Fruits host;
    public final int kind;

    public AnimationEndListener2(Fruits host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (host.isFinishing() || host.isDestroyed()) {
            return;
        }
        if (kind == 0) {
            host.wordImage.setVisibility(View.VISIBLE);
            ImageLoader2.with(host.wordImage).load(LetterData.getFruitImage(host.currentIndex)).into(host.wordImage);
            if (host.wordTimer != null) {
                host.wordTimer.cancel();
            }
            host.wordTimer = new LetterRevealTimer(host, 1);
            host.wordTimer.start();
        } else if (kind == 1) {
            SoundManager.getInstance().play(host, LetterData.getFruitSound(host.currentIndex), new ComponentDispatcher(17, this));
        }
    }

    @Override
    public final void onStatus(int status) {
        if (kind == 2 && status == DONE && !host.isFinishing()) {
            host.wordRevealed = true;
        }
    }
}
