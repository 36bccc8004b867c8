package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;

/** One duck drawn on a screen of the swimming-ducks game (ImageView_Screen_Duck): where and how. */
public final class DrawItem {
    public Matrix matrix;
    public Paint paint;
}
