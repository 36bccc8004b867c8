package unnamed;

/** A pool of reusable objects. */
public interface Recyclable {
    Object acquire();

    boolean release(Object instance);
}
