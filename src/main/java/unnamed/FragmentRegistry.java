package unnamed;

/**
 * The fragment manager of a {@link HostActivity}, as {@code getFragmentRegistry()} returns it;
 * the same object serves as the activity's {@link br0} and {@link FragmentManager}.
 */
public class FragmentRegistry extends br0 {
    public FragmentRegistry(androidx.fragment.app.FragmentManager manager) {
        super(manager);
    }
}
