package unnamed;

/** The verifier of an enum field that a message's field info names (see {@link jj6}). */
public final class zv3 {
    public static final zv3 w = new zv3();

    private zv3() {
    }
}
