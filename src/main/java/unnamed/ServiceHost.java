package unnamed;

/** Hosts a remote service and its transport. */
public class ServiceHost {
    public final Service service = new Service();

    /** The service side: its transport. */
    public static final class Service {
        public final RemoteTransport transport = new RemoteTransport();
    }
}
