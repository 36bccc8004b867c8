package unnamed;

import android.view.View;

import com.prisavan.learnarabic.Game.Drag_Drop;

/**
 * Hears the end of a screen's sounds (see {@link ClickReceiver}); kind says which screen.
 * Kind 6 (Drag_Drop), after an animal was dropped on its shape and its sound and name were heard:
 * once all the round's animals are placed, a win sound plays (this callback again with last set)
 * and then a new round is dealt.
 */
public final class AnimationCallback implements ClickReceiver {
    public final int kind;
    public final Object target;
    public final View view;
    /** True for the win sound that ends the round. */
    public final boolean last;

    public AnimationCallback(int kind, Object target, View view, boolean last) {
        this.kind = kind;
        this.target = target;
        this.view = view;
        this.last = last;
    }

    @Override
    public void onStatus(int status) {
        if (status != DONE || kind != 6) {
            return;
        }
        Drag_Drop game = (Drag_Drop) target;
        if (game.isFinishing() || game.isDestroyed()) {
            return;
        }
        if (last) {
            game.setupRound();
            return;
        }
        if (game.correctCount >= game.itemCount) {
            game.flag = false;
            int[] winSounds = LocaleUtils.getPraiseSounds(game);
            SoundManager.getInstance().play(game, winSounds[RandomUtils.nextIndex(winSounds.length)],
                    new AnimationCallback(6, game, view, true));
        }
    }
}
