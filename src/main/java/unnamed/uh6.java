package unnamed;

/** The registry of protocol buffer extensions a message is parsed with; b is the empty one. */
public final class uh6 {
    public static final uh6 b = new uh6();
}
