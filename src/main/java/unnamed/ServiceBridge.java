package unnamed;

/** Calls a remote service through its host (a ServiceHost). */
public class ServiceBridge {
    public Object host;
}
