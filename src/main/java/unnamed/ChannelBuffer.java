package unnamed;

/** Supplies one value (a provider). */
public interface ChannelBuffer {
    Object get();
}
