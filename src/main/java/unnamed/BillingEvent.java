package unnamed;

/** An event of the billing client to log. */
public class BillingEvent {
}
