package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Alphabet.Complete_blanks;

/**
 * Hears the praise and win sounds that end a round. Kind 5 (Complete_blanks): when the praise
 * sound ends the win animation is laid over the screen and played; when all has played it is
 * taken away and the next word is set up. owner is the screen, view the animation view.
 */
public class RoundWinCallback implements ClickReceiver {
    public final int kind;
    public final Object owner;
    public final View view;
    public final boolean flag;

    public RoundWinCallback(int kind, Object owner, View view, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
        this.flag = flag;
    }

    @Override
    public void onStatus(int status) {
        if (kind != 5) {
            return;
        }
        Complete_blanks activity = (Complete_blanks) owner;
        if (activity.isFinishing()) {
            return;
        }
        LottieAnimationView animation = (LottieAnimationView) view;
        if (status == FIRST_DONE) {
            if (animation.getParent() == null) {
                activity.contentLayout.addView(animation);
            }
            animation.playAnimation();
        } else if (status == DONE) {
            if (animation.getParent() != null) {
                ((ViewGroup) animation.getParent()).removeView(animation);
            }
            activity.setupQuestion();
        }
    }
}
