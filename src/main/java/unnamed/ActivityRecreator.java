/*
 * Resolves the reflection handles once, during class initialization: first the class, then both
 * method overloads, which depend on it. Any failure is caught as Throwable and leaves that field
 * null, so each field must be checked before use.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Finds the platform's ActivityThread.performStopActivity by reflection, with and without its
 * reason argument (either may be missing, then it is null).
 */
public final class ActivityRecreator {
    /**
     * Declared first because static fields initialize in textual order, and findMethod reads this
     * one.
     */
    public static final Class<?> activityThreadClass = findClass("android.app.ActivityThread");
    public static final Method performStopWithReason = findMethod(android.os.IBinder.class, boolean.class, String.class);
    public static final Method performStop = findMethod(android.os.IBinder.class, boolean.class);

    private ActivityRecreator() {
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(Class<?>... parameters) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod("performStopActivity", parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
