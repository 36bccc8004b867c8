package unnamed;

/** A component container's context; b() fails a broken check. */
public class hk0 {
    public static void b() {
        throw new IllegalStateException();
    }
}
