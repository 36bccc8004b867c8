package unnamed;

import android.media.MediaPlayer;

/**
 * Hears the end of a duck's quack in the swimming-ducks scene (SwimmingDucksView). While
 * repeats[0] is 1 the duck quacks once more; then it shows its swimming picture again and the
 * player is released.
 */
public final class QuackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SwimmingDucksView scene;
    public final int[] repeats;
    public final DuckSprite duck;
    public final MediaPlayer player;

    public QuackCompletionListener(SwimmingDucksView scene, int[] repeats, DuckSprite duck, MediaPlayer player) {
        this.scene = scene;
        this.repeats = repeats;
        this.duck = duck;
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (repeats != null && repeats.length > 0 && repeats[0] > 0) {
            repeats[0]--;
            player.seekTo(0);
            player.start();
            return;
        }
        duck.bitmap = scene.duckBitmap;
        player.release();
    }
}
