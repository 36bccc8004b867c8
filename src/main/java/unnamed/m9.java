package unnamed;

/** Keys of values a composition provides; c is the Resources. */
public final class m9 {
    public static final Object c = new Object();

    private m9() {
    }
}
