/*
 * FloatKeyframeAnimation produces float values from keyframes. An installed value callback may
 * override a value; otherwise it interpolates the keyframe's start and end floats, which are
 * unboxed once and cached on the keyframe.
 */
package unnamed;

import java.util.List;

public final class FloatKeyframeAnimation extends m91 {
    @Override
    public final Object f(l91 keyframe, float keyframeProgress) {
        return Float.valueOf(getValueForKeyframe(keyframe, keyframeProgress));
    }

    public final float getCurrentValue() {
        return getValueForKeyframe(this.c.getCurrentKeyframe(), c());
    }

    public final float getValueForKeyframe(l91 constantValue, float progress) {
        Object startValue = constantValue.b;
        // A keyframe without both a start and an end value is logged and yields 0.
        if (startValue == null || constantValue.c == null) {
            Logger2.o("Missing values for keyframe.");
            return 0.0f;
        }
        dg4 valueCallback = this.e;
        // The callback result wins when non-null; a null result falls through to normal
        // interpolation.
        if (valueCallback != null) {
            Float callbackValue = (Float) valueCallback.j(constantValue.g, constantValue.h, (Float) startValue, (Float) constantValue.c, progress, d(), d);
            if (callbackValue != null) {
                return callbackValue.floatValue();
            }
        }
        // -3987645.8f marks a value that has not been cached yet
        if (constantValue.i == -3987645.8f) {
            constantValue.i = ((Float) startValue).floatValue();
        }
        // The cached floats on the keyframe spare repeated unboxing on every frame.
        float startFloat = constantValue.i;
        if (constantValue.j == -3987645.8f) {
            constantValue.j = ((Float) constantValue.c).floatValue();
        }
        return ShapeMathUtils.interpolate(startFloat, constantValue.j, progress);
    }

    public FloatKeyframeAnimation(List list) {
        super(list);
    }
}
