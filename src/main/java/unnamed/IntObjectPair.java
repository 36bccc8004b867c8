/*
 * Fixed pairing of an int index with any object value.
 */
package unnamed;

public final class IntObjectPair {
    public final int index;
    public final Object value;

    public IntObjectPair(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
