/*
 * Fails fast with IllegalStateException.
 */
package unnamed;

/** Precondition checks that fail with IllegalStateException. */
public final class StateChecks {
    private StateChecks() {
    }

    /**
     * Throws without a message; only the stack trace shows which check failed.
     */
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
