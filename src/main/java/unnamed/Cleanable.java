package unnamed;

/** Told when a subscription ends its pending task. */
public interface Cleanable {
    void onSubscriptionEvent(SubscriptionEvent event);
}
