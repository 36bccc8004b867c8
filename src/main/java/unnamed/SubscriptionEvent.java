package unnamed;

/** An event of a subscription that ends a pending task. */
public class SubscriptionEvent {
    /** Whether the task that ended was cancelled. */
    public boolean canceled;
}
