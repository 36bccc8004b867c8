package unnamed;

/** A remote module could not be loaded. */
public class DynamiteException extends Exception {
    public DynamiteException(Throwable cause) {
        super(cause);
    }
}
