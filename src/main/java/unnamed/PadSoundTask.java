package unnamed;

import com.prisavan.learnarabic.Game.Simon_Game;

/**
 * Hears the end of a pad's sound in the Simon game (see {@link ClickReceiver}): the pad goes dark
 * again. After a wrong press (0) the child may try the same step again; after a right press (1)
 * the child goes on, or, once the whole sequence is repeated, the next, longer round starts.
 */
public class PadSoundTask implements ClickReceiver {
    public final Simon_Game game;
    public final int pad;
    public final int kind;

    public PadSoundTask(Simon_Game game, int pad, int kind) {
        this.game = game;
        this.pad = pad;
        this.kind = kind;
    }

    @Override
    public void onStatus(int status) {
        if (status != DONE || game.isFinishing()) {
            return;
        }
        if (pad >= 0 && pad < game.colorPads.length) {
            game.colorPads[pad].setImageResource(game.idleDrawables[pad]);
        }
        if (kind == 1 && game.playerInput.size() >= game.sequence.size()) {
            game.startRound();
        } else {
            game.inputEnabled = true;
        }
    }
}
