package unnamed;

/** Writes one message through a ProtoWriter's listener. */
public interface MessageWriter {
    void write(bi6 message, Object listener);
}
