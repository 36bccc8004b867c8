/*
 * Two static helpers that never return normally: each throws with the caller's message.
 */
package unnamed;

import java.lang.reflect.Type;

/** Throws the errors of reflective object construction. */
public final class Throwers {
    private Throwers() {
    }

    public static void failWith(Type type, String message) {
        // The type's text is appended right after message with no separator, so message must end
        // with its own.
        throw new IllegalArgumentException(message + type);
    }

    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }
}
