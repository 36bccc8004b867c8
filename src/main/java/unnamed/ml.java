package unnamed;

/** A {@link FragmentTransaction} under the short name some screens use. */
public class ml extends FragmentTransaction {
    public ml(FragmentManager manager) {
        super(manager);
    }
}
