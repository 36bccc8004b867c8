package unnamed;

/** Builds a new state object each time it is asked. */
public interface StateFactory {
    Object createState();
}
