package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A CoordinatorLayout that keeps the insets it last received (G) and whether it draws the status
 * bar background under a top inset (H), for the insets listener (CallbackDispatcher2).
 */
public class InsetsCoordinatorLayout extends CoordinatorLayout {
    public InsetsSnapshot G;
    public boolean H;

    public InsetsCoordinatorLayout(Context context) {
        super(context);
    }

    public InsetsCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
