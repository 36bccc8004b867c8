package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * The base of the app's keyframe animations (Lottie's own base cannot be extended outside its
 * package): the keyframes ({@link l91}), the progress {@link #d} in the keyframes' frame units, an
 * optional value callback {@link #e}, and the value of the keyframe that holds the progress.
 */
public abstract class m91 {
    public final List keyframes;
    /** The current progress, in the same frame units as the keyframes' start and end. */
    public float d;
    public LottieValueCallback e;

    public m91(List keyframes) {
        this.keyframes = keyframes;
    }

    /** The value of {@code keyframe} at {@code keyframeProgress} (0 at its start, 1 at its end). */
    public abstract Object f(l91 keyframe, float keyframeProgress);

    /** The value with separate x and y progress; animations without split dimensions refuse it. */
    public Object g(l91 keyframe, float linearProgress, float xProgress, float yProgress) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public void setProgress(float progress) {
        this.d = progress;
    }

    /** The last keyframe that starts at or before the progress (the first one before any start). */
    public l91 getCurrentKeyframe() {
        l91 current = (l91) keyframes.get(0);
        for (Object each : keyframes) {
            l91 keyframe = (l91) each;
            if (keyframe.g <= d) {
                current = keyframe;
            }
        }
        return current;
    }

    /** How far the progress is through the current keyframe, from 0 to 1. */
    public float d() {
        l91 keyframe = getCurrentKeyframe();
        if (keyframe.h == null || keyframe.h <= keyframe.g) {
            return 0f;
        }
        float progress = (d - keyframe.g) / (keyframe.h - keyframe.g);
        return Math.max(0f, Math.min(1f, progress));
    }

    public Object getValue() {
        return f(getCurrentKeyframe(), d());
    }
}
