package unnamed;

/**
 * A sequence of int keys (for example the code points of one emoji) with flag bits; KeyTree files
 * it under its keys, one level per key. Flag 4 marks one that is not drawn as a span.
 */
public class KeyMapper {
    public final int[] keys;
    public int flags;

    public KeyMapper(int[] keys, int flags) {
        this.keys = keys;
        this.flags = flags;
    }

    public int keyAt(int index) {
        return keys[index];
    }
}
