package unnamed;

/** Something that holds a resource to close. */
public interface Closeable2 {
    void close();
}
