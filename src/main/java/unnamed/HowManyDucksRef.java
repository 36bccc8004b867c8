package unnamed;

/** Refers to the screen or fragment a callback acts on. */
public class HowManyDucksRef {
    public final Object target;

    public HowManyDucksRef(Object target) {
        this.target = target;
    }
}
