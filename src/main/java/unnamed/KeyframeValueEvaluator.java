/*
 * Produces interpolated Lottie keyframe values of three kinds, chosen by type. Type 0 is a
 * gradient whose float array `a` holds stop positions and whose int array `b` holds colors. Type 1
 * is a PointF and type 2 is a ScaleXY. One cachedValue object is allocated up front and
 * overwritten on every call, so a caller must not keep a returned value across frames. For points
 * and scales, the value callback `e`, when set and returning non-null, replaces the built-in
 * blend.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

public final class KeyframeValueEvaluator extends m91 implements KeyframeAnimation {
    public final int type;
    /**
     * This is a reused output object. Its runtime class follows from type: tx0, PointF or ScaleXY.
     */
    public final Object cachedValue;

    public KeyframeValueEvaluator(int type, List list) {
        super(list);
        this.type = type;
        switch (type) {
            default:
                // The gradient buffer is sized to the largest stop count among the keyframe start
                // values, so any frame fits in it; null starts are skipped. For example, starts
                // with 3 and 5 stops give arrays of length 5.
                int maxLength = 0;
                for (int i = 0; i < list.size(); i++) {
                    Object startValue = ((l91) list.get(i)).b;
                    tx0 gradientColor = (tx0) startValue;
                    if (startValue != null) {
                        maxLength = Math.max(maxLength, gradientColor.b.length);
                    }
                }
                this.cachedValue = new tx0(new float[maxLength], new int[maxLength]);
                return;
            case 1:
                this.cachedValue = new PointF();
                return;
            case 2:
                this.cachedValue = new ScaleXY();
                return;
        }
    }

    @Override
    public final Object f(l91 keyframe, float f) {
        int type = this.type;
        Object obj1 = this.cachedValue;
        switch (type) {
            case 0:
                tx0 gradientColor3 = (tx0) keyframe.b;
                tx0 gradientColor2 = (tx0) keyframe.c;
                tx0 gradientColor = (tx0) obj1;
                int[] iArr31 = gradientColor.b;
                float[] gradientColorPosArr = gradientColor.a;
                // When both ends are equal, or progress lies outside (0,1), one endpoint is copied
                // into the buffer instead of blended.
                if (gradientColor3.equals(gradientColor2)) {
                    gradientColor.a(gradientColor3);
                    return gradientColor;
                }
                if (f <= 0) {
                    gradientColor.a(gradientColor3);
                    return gradientColor;
                }
                if (f >= 1) {
                    gradientColor.a(gradientColor2);
                    return gradientColor;
                }
                int[] gradientColorsArr = gradientColor3.b;
                int[] iArr = gradientColor2.b;
                // Stop counts of different lengths cannot be paired, so the mismatch is logged and
                // null is returned.
                if (gradientColorsArr.length != iArr.length) {
                    StringBuilder e = new StringBuilder("Cannot interpolate between gradients. Lengths vary (")
                            .append(gradientColorsArr.length).append("");
                    Logger2.warn(ImageLoader.appendAndBuild(iArr.length, ")", e));
                    return null;
                }
                // Each stop's position is blended linearly and its color through blendColors, both
                // at the same progress f.
                for (int i = 0; i < gradientColorsArr.length; i++) {
                    gradientColorPosArr[i] = ShapeMathUtils.lerp(gradientColor3.a[i], gradientColor2.a[i], f);
                    iArr31[i] = Assertions3.blendColors(gradientColorsArr[i], f, iArr[i]);
                }
                // Slots past this keyframe's stop count repeat its last stop. With a buffer of 5
                // and 3 stops, slots 3 and 4 copy slot 2.
                for (int i2 = gradientColorsArr.length; i2 < gradientColorPosArr.length; i2++) {
                    gradientColorPosArr[i2] = gradientColorPosArr[gradientColorsArr.length - 1];
                    iArr31[i2] = iArr31[gradientColorsArr.length - 1];
                }
                return gradientColor;
            case 1:
                // This path has only one progress value, so it is used for both x and y.
                return interpolatePoint(keyframe, f, f, f);
            default:
                ScaleXY size2 = (ScaleXY) keyframe.b;
                ScaleXY size = (ScaleXY) keyframe.c;
                ScaleXY size3 = (ScaleXY) obj1;
                // Both endpoints must be present. Otherwise an error is logged and null is
                // returned.
                if (size2 != null && size != null) {
                    LottieValueCallback lottieValueCallback = this.e;
                    if (lottieValueCallback != null) {
                        ScaleXY lottieValueCallback2 = (ScaleXY) lottieValueCallback.getValueInternal(keyframe.g, keyframe.h, size2, size, f, d(), this.d);
                        if (lottieValueCallback2 != null) {
                            // A callback's value is returned as is and is not copied into the
                            // cache.
                            size3 = lottieValueCallback2;
                            return size3;
                        }
                    }
                    // X and y scale are each blended linearly from start to end by f.
                    float width = size2.getScaleX();
                    width = ShapeMathUtils.lerp(width, size.getScaleX(), f);
                    float height = size2.getScaleY();
                    height = ShapeMathUtils.lerp(height, size.getScaleY(), f);
                    size3.set(width, height);
                    return size3;
                }
                Logger2.error("Missing values for keyframe.");
                return null;
        }
    }

    @Override
    public Object g(l91 keyframe, float f, float f2, float f3) {
        // Only points use the separate per-axis progress values. Every other type ignores f2 and
        // f3 and defers to the parent.
        switch (this.type) {
            case 1:
                return interpolatePoint(keyframe, f, f2, f3);
            default:
                return super.g(keyframe, f, f2, f3);
        }
    }

    /**
     * The callback is given the overall progress f, while the built-in blend uses f2 for x and f3
     * for y. Null endpoints are logged and give null.
     */
    public PointF interpolatePoint(l91 keyframe, float f, float f2, float f3) {
        PointF PointF = (PointF) keyframe.b;
        PointF PointF2 = (PointF) keyframe.c;
        PointF PointF3 = (PointF) this.cachedValue;
        if (PointF != null && PointF2 != null) {
            LottieValueCallback lottieValueCallback = this.e;
            if (lottieValueCallback != null) {
                PointF lottieValueCallback2 = (PointF) lottieValueCallback.getValueInternal(keyframe.g, keyframe.h, PointF, PointF2, f, d(), this.d);
                if (lottieValueCallback2 != null) {
                    return lottieValueCallback2;
                }
            }
            float x = PointF.x;
            float x2 = PointF2.x;
            float x3 = ErrorLogger2.interpolate(x2, x, f2, x);
            float y = PointF.y;
            float y2 = PointF2.y;
            float y3 = ErrorLogger2.interpolate(y2, y, f3, y);
            PointF3.set(x3, y3);
            return PointF3;
        }
        Logger2.error("Missing values for keyframe.");
        return null;
    }
}
