package unnamed;

/** Callbacks of a subcomposition owned by a node. */
public interface OwnerCallbacks {
    void reuse(boolean deactivated);
}
