package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.prisavan.learnarabic.Castum_View.CircleTextview;

/**
 * Fills the ring of the bee-houses counter (a CircleTextview) from the share it shows now up to
 * target percent, as the animation runs.
 */
public final class CounterAnimation extends Animation {
    public final CircleTextview view;
    public final float from;
    public final float target;

    public CounterAnimation(CircleTextview view, int target) {
        this.view = view;
        this.from = view.getAngle();
        this.target = target;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.setAngle(from + (target - from) * interpolatedTime);
        view.invalidate();
    }
}
