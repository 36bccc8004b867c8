package unnamed;

/** Collects ad clicks that still wait to be reported. */
public class AdClickHandler {
    public final DequeHolder pendingItems = new DequeHolder();
}
