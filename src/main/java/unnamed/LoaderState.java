package unnamed;

/**
 * Shared state of the ads SDK's reflective loaders: the class loader to look classes up in, the key
 * their hidden names are stored under, and the decoder object.
 */
public class LoaderState {
    public ClassLoader classLoader;
    public byte[] key;
    public Object decoder;
}
