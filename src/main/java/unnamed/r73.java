package unnamed;

/** State of the reflective look-up of View.computeFitSystemWindows on old platforms. */
public final class r73 {
    /** Whether the look-up was tried. */
    public static boolean a;
    /** The method found, or null. */
    public static java.lang.reflect.Method b;

    private r73() {
    }
}
