package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

/**
 * Small helpers shared by the game screens: logging caught exceptions, the random idle-hint
 * delay, the duration of a dragged view's way home, progress keys made from icon names, and
 * inflating list rows. Several names stand for one helper; each says which one it is.
 */
public final class ErrorLogger2 {
    private static final String TAG = "LearnArabic";
    private static final Random RANDOM = new Random();

    private ErrorLogger2() {
    }

    // ---- logging of caught exceptions ----

    /** Logs a caught exception with a message made of prefix and where. */
    public static void log(Throwable error, StringBuilder prefix, String where) {
        StringBuilder message = prefix != null ? prefix : new StringBuilder();
        message.append(where);
        Log.e(TAG, message.toString(), error);
    }

    /** Appends every part to builder, in order. */
    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }

    // ---- random idle delay ----

    /**
     * A random delay of min up to min + bound - 1 (ms): called as (10001, 10000), it gives 10 to 20
     * seconds before an idle hint.
     */
    public static int randomInRange(int bound, int min) {
        return min + (bound > 0 ? RANDOM.nextInt(bound) : 0);
    }

    // ---- duration of a dragged view's way back home ----

    /**
     * Milliseconds for the view to travel back from its current translation to its layout place,
     * moving pixels every millis ms; the distance is capped at bottom (the lower edge of the
     * view or of its target) when that is positive. 0 when the view has not moved, so that callers
     * fall back to their own default.
     */
    public static int computeDuration(View view, int bottom, int pixels, int millis) {
        double distance = Math.hypot(view.getTranslationX(), view.getTranslationY());
        if (bottom > 0 && distance > bottom) {
            distance = bottom;
        }
        if (pixels <= 0) {
            return 0;
        }
        return (int) (distance * millis / pixels);
    }

    // ---- progress keys from icon names ----

    /**
     * The part of name from start that leaves off its last dropLast characters: an icon name such
     * as "main_icon_find_alphabet_ar" called with (3, 0) gives the key "main_icon_find_alphabet".
     * A name too short to drop that much is given back from start.
     */
    public static String buildKey(String name, int dropLast, int start) {
        if (name == null) {
            return null;
        }
        int end = name.length() - dropLast;
        if (end < start) {
            return name.substring(Math.min(start, name.length()));
        }
        return name.substring(start, end);
    }

    // ---- views and numbers ----

    /** Inflates layout for a row of parent's list, attached to root when attach is set. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** (to - from) * fraction + base: called as (to, from, fraction, from) it is a linear step. */
    public static float interpolate(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }

}
