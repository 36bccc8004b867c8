package unnamed;

/** A {@link FragmentManager} under the short name some screens use. */
public class br0 extends FragmentManager {
    public br0(androidx.fragment.app.FragmentManager manager) {
        super(manager);
    }
}
