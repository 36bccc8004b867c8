package unnamed;

/** Holds the screen (or host) a result goes to; kind says which caller built it. */
public class SubscriptionActivityHolder {
    public final int kind;
    public final Object activity;

    public SubscriptionActivityHolder(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
