package unnamed;

import android.graphics.RectF;

/**
 * A balloon popped in the colour balloons game (BalloonRenderState): where it was and its colour
 * (level, an index of the app's colours), handed to the screen to name the colour and burst
 * confetti there.
 */
public final class BalloonData {
    public final RectF bounds;
    public final int level;

    public BalloonData(RectF bounds, int level) {
        this.bounds = bounds;
        this.level = level;
    }
}
