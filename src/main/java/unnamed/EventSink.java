package unnamed;

/** Receives events: game events with two labels, logged billing events, named media events. */
public interface EventSink {
    void send(GameEvent event, String label, String value);

    void send(LoggedEvent event);

    void dispatch(String name, String key1, String value1, String key2, String value2);
}
