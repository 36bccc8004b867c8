package unnamed;

import com.prisavan.learnarabic.Numbers.Where_the_numper;

/**
 * Hears the question of a round (kind 1: the find-the-number game, Where_the_numper, target the
 * screen): when the directions and the number have been spoken, the child may answer.
 */
public final class WebViewHost implements ClickReceiver {
    public final int kind;
    public final Object target;
    /** The image loader of the hosted page, once it has one. */
    public Object loader;

    public WebViewHost(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStatus(int status) {
        if (status != DONE || !(target instanceof Where_the_numper)) {
            return;
        }
        Where_the_numper game = (Where_the_numper) target;
        if (game.isFinishing() || game.isDestroyed()) {
            return;
        }
        game.answerLocked = false;
        game.canAnswer = true;
    }
}
