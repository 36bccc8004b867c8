package unnamed;

/** Billing results the billing stand-in reports when a call does not get through. */
public final class ErrorConstants {
    /** Response code 6: the call failed for an unknown reason (e.g. the service timed out). */
    public static final BillingResult UNKNOWN = new BillingResult(6, "An internal error occurred.");

    private ErrorConstants() {
    }
}
