package unnamed;

/** An object that events of one kind are dispatched to (see TaggedDispatcher). */
public interface DispatchTarget {
}
