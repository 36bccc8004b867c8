package unnamed;

/** A logged event of one kind. */
public final class LogEvent {
    public final int kind;

    public LogEvent(int kind) {
        this.kind = kind;
    }
}
