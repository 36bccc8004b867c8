package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/** The outline of a shape: a start point ({@code b}), cubic curves ({@code a}, {@link i50}) and whether it is closed ({@code c}). */
public class lk2 {
    public final List<i50> a = new ArrayList<>();
    public PointF b = new PointF();
    public boolean c;
}
