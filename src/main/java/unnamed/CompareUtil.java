/*
 * Gives the sign-style ordering of two ints through Integer.compare.
 */
package unnamed;

/** Compares ints. */
public final class CompareUtil {
    private CompareUtil() {
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }
}
