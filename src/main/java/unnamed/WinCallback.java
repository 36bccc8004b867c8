package unnamed;

import android.view.ViewGroup;

import com.prisavan.learnarabic.Numbers.Swimming_Ducks;

/**
 * Follows the praise and win sounds after a solved round (kind 2: the swimming-ducks game). When
 * the praise has ended and the win sound starts, the game's win animation is shown and played;
 * when all has played, the animation is taken away and a new round starts.
 */
public final class WinCallback implements ClickReceiver {
    public final int kind;
    public final Object target;

    public WinCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStatus(int status) {
        Swimming_Ducks game = (Swimming_Ducks) target;
        if (game.isFinishing() || game.animationView == null) {
            return;
        }
        if (status == FIRST_DONE) {
            if (game.animationView.getParent() == null) {
                game.parentLayout.addView(game.animationView);
            }
            game.animationView.playAnimation();
        } else if (status == DONE) {
            if (game.animationView.getParent() instanceof ViewGroup) {
                ((ViewGroup) game.animationView.getParent()).removeView(game.animationView);
            }
            game.startNewRound();
        }
    }
}
