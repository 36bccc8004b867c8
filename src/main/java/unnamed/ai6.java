package unnamed;

/** A message parser that builds on the message type's default instance (see {@link bi6}). */
public class ai6 implements fj6 {
    public final bi6 defaultInstance;

    public ai6(bi6 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
