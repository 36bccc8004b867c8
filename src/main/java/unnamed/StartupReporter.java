package unnamed;

/** Reports how long the web view took to start. */
public class StartupReporter {
    public final Factory logFactory = EventLog::new;

    /** Makes an empty event. */
    public interface Factory {
        EventLog create();
    }
}
