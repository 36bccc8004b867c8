package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * A slow smooth scroll of the main menu, used by its first-launch guidance to show the child that
 * the list goes on. Callers set the target in a plain field before handing it to
 * LayoutManager.startSmoothScroll: {@code targetPosition} (IntroAction, run to the end) or
 * {@code a} (HelpAction, run back to the start); the one set (0 or more) wins, targetPosition
 * first. A position past the end is clamped to the last item by RecyclerView.
 */
public class PendingAction extends LinearSmoothScroller {
    /** Milliseconds to scroll one inch; the default is 25. */
    public static final float MS_PER_INCH = 250f;

    public int a = -1;
    public int targetPosition = -1;

    public PendingAction(Context context) {
        super(context);
        // start() refuses a scroller without a target; the real one is applied in onStart.
        setTargetPosition(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTargetPosition(targetPosition >= 0 ? targetPosition : Math.max(a, 0));
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return MS_PER_INCH / displayMetrics.densityDpi;
    }
}
