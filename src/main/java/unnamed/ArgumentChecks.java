/*
 * Fails fast on null with a NullPointerException whose message is the name; otherwise returns the
 * value for inline use.
 */
package unnamed;

/** Checks of method arguments. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
