package unnamed;

/** The ads SDK's connection to its logging service: whether it is bound, and the service. */
public class ServiceHolder {
    public boolean connected;
    public Object service;
    /** Guards current. */
    public final Object lock = new Object();
    /** The tracker of the current activity (an ActivityRef); null until one is set. */
    public Object current;
}
