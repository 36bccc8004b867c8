package unnamed;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;

/** A game screen with a running game clock and a looping background sound. */
public abstract class BaseGameActivity extends LocalizedActivity {
    public ValueAnimator gameTimer;
    public MediaPlayer soundLoop;
}
