package unnamed;

/** Reports a caller's bad argument. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    /** Throws IllegalArgumentException whose message is the parts joined, e.g. "Key ", key, " has invalid type ", cls. */
    public static void fail(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        throw new IllegalArgumentException(message.toString());
    }
}
