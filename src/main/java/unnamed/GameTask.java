package unnamed;

import android.view.animation.AnimationUtils;

import com.prisavan.learnarabic.Game.Simon_Game;
import com.prisavan.learnarabic.R;

/**
 * Timed steps of the Simon game, posted on the game's handler.
 * Kind 0: starts the idle timer that reminds a child who does not play.
 * Kind 1: plays the sequence back: each step lights its pad and plays its sound, then the pad goes
 * dark and the next step follows; after the last step the child's turn begins.
 * Kind 2: turns the pad of the step just shown dark again (pad holds its index).
 */
public final class GameTask implements Runnable {
    /** How long a pad stays lit while the sequence is shown (ms). */
    public static final long LIGHT_TIME = 500L;
    /** Time from one shown step to the next (ms). */
    public static final long STEP_TIME = 800L;

    public final Simon_Game game;
    public final int kind;
    public final int pad;

    public GameTask(Simon_Game game, int kind) {
        this(game, kind, -1);
    }

    public GameTask(Simon_Game game, int kind, int pad) {
        this.game = game;
        this.kind = kind;
        this.pad = pad;
    }

    @Override
    public void run() {
        if (game.isFinishing() || game.isDestroyed()) {
            return;
        }
        switch (kind) {
            case 0:
                Simon_Game.startIdleTimer(game);
                return;
            case 2:
                if (pad >= 0 && pad < game.colorPads.length) {
                    game.colorPads[pad].setImageResource(game.idleDrawables[pad]);
                }
                return;
            default:
                showNextStep();
        }
    }

    /** Shows the step at sequenceIndex, or hands the turn to the child after the last one. */
    public void showNextStep() {
        if (game.sequenceIndex >= game.sequence.size()) {
            game.sequenceIndex = Simon_Game.INITIAL_STEP;
            game.playerStep = 0;
            game.playerInput.clear();
            game.inputEnabled = true;
            Simon_Game.startIdleTimer(game);
            return;
        }
        int step = game.sequence.get(game.sequenceIndex);
        game.sequenceIndex++;
        game.colorPads[step].setImageResource(game.activeDrawables[step]);
        game.colorPads[step].startAnimation(AnimationUtils.loadAnimation(game, R.anim.click_animation));
        SoundManager.getInstance().play(game, ((int[]) game.sequenceConfig.second)[step]);
        game.handler.postDelayed(new GameTask(game, 2, step), LIGHT_TIME);
        game.handler.postDelayed(new GameTask(game, 1), STEP_TIME);
    }
}
