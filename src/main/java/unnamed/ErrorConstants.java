package unnamed;

/** Billing results the billing stand-in reports when a call does not get through. */
public final class ErrorConstants {
    /** Response code 6: the call failed for an unknown reason (e.g. the service timed out). */
    public static final BillingResult UNKNOWN = new BillingResult(6, "An internal error occurred.");

    /** Response code 2: the billing service could not be reached. */
    public static final BillingResult SERVICE_ERROR = new BillingResult(2, "Billing service unavailable on device.");

    private ErrorConstants() {
    }
}
