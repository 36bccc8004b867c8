package unnamed;

/**
 * The fragment manager of a {@link HostActivity}, as {@code getFragmentRegistry()} returns it;
 * the same object serves as the activity's {@link FragmentManager}.
 */
public class FragmentRegistry extends FragmentManager {
    public FragmentRegistry(androidx.fragment.app.FragmentManager manager) {
        super(manager);
    }
}
