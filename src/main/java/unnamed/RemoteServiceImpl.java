package unnamed;

/** The service side of a remote call, whose results go back through a ServiceCallbackProxy. */
public class RemoteServiceImpl {
}
