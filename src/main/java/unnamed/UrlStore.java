package unnamed;

/** Keeps ping URLs to send later, in its queue. */
public class UrlStore {
    public final TaskQueue queue = new TaskQueue();
}
