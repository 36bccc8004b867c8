package unnamed;

/** Runs requests against the view holder it wraps ({@link ViewHolderWrapper}). */
public class WrapperRunner {
    public Object wrapper;
}
