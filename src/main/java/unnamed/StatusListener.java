package unnamed;

/** Makes the holder that tracks the network status. */
public interface StatusListener {
    Object createDataHolder();
}
