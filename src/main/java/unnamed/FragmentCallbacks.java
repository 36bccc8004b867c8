package unnamed;

/** Callbacks of a fragment; fragment is the one they act on. */
public class FragmentCallbacks {
    public final Object fragment;

    public FragmentCallbacks(Object fragment) {
        this.fragment = fragment;
    }
}
