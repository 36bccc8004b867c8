package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.widget.ImageView;

import com.prisavan.learnarabic.Alphabet.Drawing_Alphabet_Tracing;

/**
 * Moves the hand picture along a stroke while its animator runs from 0 to 1, to show the child how
 * the stroke is drawn. {@code kind} tells which queue the stroke came from (0 paths, 1 strokes).
 */
public final class HandMoveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ImageView hand;
    private final PathMeasure measure;
    private final float[] point = new float[2];

    public HandMoveUpdateListener(LetterTracingFragment fragment, Path path, int kind) {
        this(fragment.handImage, path, kind);
    }

    public HandMoveUpdateListener(Drawing_Alphabet_Tracing activity, Path path, int kind) {
        this(activity.handImage, path, kind);
    }

    private HandMoveUpdateListener(ImageView hand, Path path, int kind) {
        this.kind = kind;
        this.hand = hand;
        this.measure = new PathMeasure(path, false);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        if (measure.getLength() == 0 || !measure.getPosTan(measure.getLength() * fraction, point, null)) {
            return;
        }
        hand.setX(point[0]);
        hand.setY(point[1]);
    }
}
