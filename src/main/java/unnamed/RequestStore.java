package unnamed;

/** Pending requests by key. */
public class RequestStore {
    public final java.util.Map<String, Object> entries = new java.util.HashMap<>();
}
