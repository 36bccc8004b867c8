/*
 * Gives screen measures in pixels from the activity's display metrics, converting dp by the
 * display's density.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Screen sizes in pixels. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** Pixels for a width given in dp. */
    public static int getWidthPx(Activity activity, int dp) {
        // Casting truncates instead of rounding: 15 dp at density 1.5 gives 22.5, returned as 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                activity.getResources().getDisplayMetrics());
    }
}
