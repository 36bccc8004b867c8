package unnamed;

/** An ad could not be shown; the cause is the adapter's own error. */
public class AdShowException extends Exception {
    public AdShowException(Throwable cause) {
        super(cause);
    }
}
