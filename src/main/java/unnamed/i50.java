package unnamed;

import android.graphics.PointF;

/** One cubic curve of a shape outline: two control points ({@code a}, {@code b}) and the end point ({@code c}). */
public class i50 {
    public final PointF a = new PointF();
    public final PointF b = new PointF();
    public final PointF c = new PointF();
}
