package unnamed;

/** Makes a new object of one type. */
public interface ObjectFactory {
    Object newInstance();
}
