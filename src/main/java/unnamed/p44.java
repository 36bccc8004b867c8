package unnamed;

/** The builder of a protobuf-lite message: it starts from the message type's default instance. */
public class p44 {
    public final bi6 defaultInstance;

    public p44(bi6 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
