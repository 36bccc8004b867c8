/*
 * Holds one shared zero-length int array, created when the class loads.
 */
package unnamed;

public abstract class IntArrays {
    public static final int[] EMPTY;

    static {
        new IntArrayFactory(0);
        int[] empty = new int[0];
        EMPTY = empty;
    }
}
