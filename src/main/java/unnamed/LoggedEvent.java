package unnamed;

/** A billing event as handed to the log sink, with optional extras. */
public final class LoggedEvent {
    public final BillingEvent event;
    public final Object extras;

    public LoggedEvent(BillingEvent event, Object extras) {
        this.event = event;
        this.extras = extras;
    }
}
