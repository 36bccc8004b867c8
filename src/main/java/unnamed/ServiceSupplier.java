package unnamed;

/** Makes a service object. */
public interface ServiceSupplier {
    Object createService();
}
