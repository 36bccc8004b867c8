package unnamed;

/** The connection managers by key. */
public class ClientRegistry {
    public final java.util.Map<Object, Object> connections = new java.util.HashMap<>();
}
