package unnamed;

/** A request and the store it waits in. */
public class RequestWrapper {
    public Object store;
}
