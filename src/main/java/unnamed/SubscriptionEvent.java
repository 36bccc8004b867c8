package unnamed;

/** An event of a subscription that ends a pending task. */
public class SubscriptionEvent {
}
