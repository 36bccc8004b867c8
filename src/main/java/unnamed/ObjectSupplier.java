package unnamed;

/** Makes a new, empty collection of the type it was built for. */
public interface ObjectSupplier {
    Object createEnumSet();
}
