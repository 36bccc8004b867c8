package unnamed;

/**
 * One keyframe of an animation: the value at its start ({@code b}) and at its end ({@code c}), and
 * the frames where it starts ({@code g}) and ends ({@code h}; null while unknown).
 */
public class l91 {
    public final Object b;
    public Object c;
    public final float g;
    public Float h;

    public l91(Object startValue, Object endValue, float startFrame, Float endFrame) {
        this.b = startValue;
        this.c = endValue;
        this.g = startFrame;
        this.h = endFrame;
    }
}
