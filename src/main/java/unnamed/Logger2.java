package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Outlined throws: each method raises the exception its callers expect, so the statement after a
 * call (usually a return) is never reached.
 */
public final class Logger2 {
    private Logger2() {
    }

    /** A bad argument: IllegalArgumentException. */
    public static void warn(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The value's type is not supported: IllegalArgumentException with the type appended. */
    public static void reportInvalid(Object type, String prefix) {
        throw new IllegalArgumentException(prefix + type);
    }

    /** A state the caller can't go on from: IllegalStateException. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void o(String message) {
        throw new IllegalStateException(message);
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void ioFailure(IOException e) {
        throw new UncheckedIOException(e);
    }
}
