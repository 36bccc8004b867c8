package unnamed;

import android.animation.TimeInterpolator;

/**
 * Time curves for tweens, chosen by kind: 0 runs evenly, 1 starts and ends slowly
 * (accelerate-decelerate).
 */
public final class TweenInterpolator implements TimeInterpolator {
    public final int kind;

    public TweenInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float input) {
        if (kind == 1) {
            return (float) (Math.cos((input + 1) * Math.PI) / 2.0d) + 0.5f;
        }
        return input;
    }
}
