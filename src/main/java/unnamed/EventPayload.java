package unnamed;

/** One event, by name, that an animation reports to its owner. */
public class EventPayload {
    public final String name;

    public EventPayload(String name) {
        this.name = name;
    }
}
