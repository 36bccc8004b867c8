package unnamed;

/** An object that logs events with its config; none are logged while config is null. */
public class EventHost {
    public SignalConfig config;
}
