package unnamed;

/** Says how events are logged: each new event starts from createEvent(). */
public class SignalConfig {
    public String eventName = "event";

    public EventBuilder createEvent() {
        return new EventBuilder(eventName);
    }
}
