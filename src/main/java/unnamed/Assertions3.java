package unnamed;

import android.os.Build;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Objects;

/**
 * Small checks and helpers the code shares: equality, an unset late-initialised field, text
 * auto-sizing, colour blending; and, as an instance, the reflection on Java records (this base
 * sees no class as a record).
 */
public class Assertions3 {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Throws for a late-initialised field that was read before it was set. */
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    /** Same as {@link #throwUninitialized(String)}. */
    public static void L(String name) {
        throwUninitialized(name);
    }

    /** Turns a text view's auto-sizing on (1) or off (0). */
    public static void setAutoSizeTextTypeWithDefaults(TextView view, int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.setAutoSizeTextTypeWithDefaults(type);
        }
    }

    /** The colour {@code fraction} of the way from {@code start} to {@code end}, per ARGB channel. */
    public static int blendColors(int start, float fraction, int end) {
        int a = blend(start >>> 24, end >>> 24, fraction);
        int r = blend((start >> 16) & 0xff, (end >> 16) & 0xff, fraction);
        int g = blend((start >> 8) & 0xff, (end >> 8) & 0xff, fraction);
        int b = blend(start & 0xff, end & 0xff, fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blend(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }

    public boolean isRecord(Class<?> clazz) {
        return false;
    }

    public String[] getComponentNames(Class<?> clazz) {
        throw new UnsupportedOperationException("not a record: " + clazz);
    }

    public Constructor<?> getCanonicalConstructor(Class<?> clazz) {
        throw new UnsupportedOperationException("not a record: " + clazz);
    }

    public Method getRecordAccessor(Class<?> clazz, Field field) {
        throw new UnsupportedOperationException("not a record: " + clazz);
    }
}
