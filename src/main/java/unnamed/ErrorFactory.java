package unnamed;

/** The result handed to a billing listener when setting up the connection failed. */
public final class ErrorFactory {
    public static final BillingResult DEFAULT_ERROR = ErrorConstants.UNKNOWN;

    private ErrorFactory() {
    }
}
