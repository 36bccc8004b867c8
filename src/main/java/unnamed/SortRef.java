package unnamed;

/** Refers to the screen or fragment a callback acts on. */
public class SortRef {
    public final Object target;

    public SortRef(Object target) {
        this.target = target;
    }
}
