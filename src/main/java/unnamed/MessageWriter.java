package unnamed;

/** Writes one message through a ProtoWriter's listener. */
public interface MessageWriter {
    void write(ProtoMessage message, Object listener);
}
