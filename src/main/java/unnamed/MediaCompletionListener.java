package unnamed;

import android.media.MediaPlayer;

/**
 * Releases a one-off MediaPlayer (such as the unlock sound) once it has played to the end.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;
    public final int kind;

    public MediaCompletionListener(MediaPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.release();
    }
}
