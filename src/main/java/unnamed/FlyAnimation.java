package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * A hop of the letter in the balloon game: it rises and comes back down, higher the further the
 * round has gone ({@code distance}, 0 to 100).
 */
public final class FlyAnimation extends Animation {
    public final View view;
    public final int distance;

    public FlyAnimation(View view, int distance) {
        this.view = view;
        this.distance = distance;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float density = view.getResources().getDisplayMetrics().density;
        float height = (float) Math.sin(Math.PI * interpolatedTime) * Math.max(distance, 0) * density * 0.5f;
        t.getMatrix().setTranslate(0f, -height);
    }
}
