package unnamed;

import com.prisavan.learnarabic.Alphabet.Alphabet_Balloon;

/**
 * The letter balloon game, as its scene and sound callbacks reach it. As a task, kind 0 (a moment
 * after the screen opens) lets the scene report pops to the screen; kind 1 (after a new round has
 * been set up) starts the round: the count of right pops is cleared, the balloons rise again and
 * the letter to find is read out.
 */
public final class GameActivityRef implements Runnable {
    /** MultiTypeCallback kind whose target is a GameActivityRef: the scene's way to the screen. */
    public static final int SCENE_CALLBACK = 31;

    public final Alphabet_Balloon activity;
    public final int kind;

    public GameActivityRef(Alphabet_Balloon activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed() || activity.screen == null) {
            return;
        }
        if (kind == 0) {
            activity.screen.listener = new MultiTypeCallback(SCENE_CALLBACK, this);
            return;
        }
        activity.correctCount = 0;
        activity.balloonRender.startRendering();
        SoundManager.getInstance().play(activity, AppConstants.getLetterSound(activity.letterIndex));
    }
}
