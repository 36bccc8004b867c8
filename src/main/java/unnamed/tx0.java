package unnamed;

import com.airbnb.lottie.model.content.GradientColor;

/**
 * Lottie's GradientColor as the keyframe evaluator uses it: the stop positions ({@code a}) and
 * colours ({@code b}) are the real object's own arrays, and {@link #a(tx0)} copies another
 * gradient's stops into them.
 */
public class tx0 extends GradientColor {
    public final float[] a;
    public final int[] b;

    public tx0(float[] positions, int[] colors) {
        super(positions, colors);
        this.a = positions;
        this.b = colors;
    }

    /** Copies the stops of {@code other}, which may have fewer stops than this gradient. */
    public void a(tx0 other) {
        for (int i = 0; i < other.b.length; i++) {
            a[i] = other.a[i];
            b[i] = other.b[i];
        }
    }
}
