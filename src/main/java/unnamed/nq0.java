package unnamed;

/** A {@link BaseFragment} under the short name some list fragments extend. */
public abstract class nq0 extends BaseFragment {
}
