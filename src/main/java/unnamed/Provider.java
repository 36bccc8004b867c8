package unnamed;

/** Supplies a value (made when asked). */
public interface Provider {
    Object get();
}
