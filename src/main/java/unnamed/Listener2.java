package unnamed;

/** Receives one value. */
public interface Listener2 {
    void dispatch(Object value);
}
