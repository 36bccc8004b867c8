package unnamed;

import android.graphics.RectF;

/** A number bubble dragged in Missing_Numbers: where it is and the number it carries. */
public class DragItem {
    public final RectF bounds = new RectF();
    public String value;
}
