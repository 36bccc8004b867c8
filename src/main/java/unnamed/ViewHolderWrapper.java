package unnamed;

/** Wraps a view holder and its host (with the host's scheduler). */
public class ViewHolderWrapper {
    public Host host;
    /** The queue its position requests go through. */
    public HandlerQueue handler;

    /** The host of the view holder. */
    public static class Host {
        public final TaskScheduler scheduler = new TaskScheduler();
        /** Events reported to the host, oldest first. */
        public final java.util.List<Object> events = new java.util.ArrayList<>();
    }
}
