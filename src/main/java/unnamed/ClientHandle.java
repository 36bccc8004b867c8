package unnamed;

/** The handle through which a client is called back. */
public interface ClientHandle {
}
