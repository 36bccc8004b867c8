package unnamed;

/** The ads SDK's connection to its logging service: whether it is bound, and the service. */
public class ServiceHolder {
    public boolean connected;
    public Object service;
}
