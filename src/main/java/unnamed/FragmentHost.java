package unnamed;

/** A host of child fragments whose child manager can be told to refresh them. */
public abstract class FragmentHost {
    public ChildManager childManager;

    /** The manager of a host's child fragments. */
    public interface ChildManager {
        void dispatchRefresh();
    }
}
