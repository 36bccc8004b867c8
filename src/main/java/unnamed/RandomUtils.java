package unnamed;

import java.util.Random;

/**
 * Random picks shared by the games: which praise sound, which animation, which item comes next.
 */
public final class RandomUtils {
    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /** A random index from 0 (inclusive) to bound (exclusive); 0 when bound is not positive. */
    public static int nextInt(int bound) {
        return bound > 0 ? RANDOM.nextInt(bound) : 0;
    }

    /** Same as {@link #nextInt(int)}. */
    public static int nextIndex(int bound) {
        return nextInt(bound);
    }

    /** Length of the decimal text of value plus extra: a capacity hint for a StringBuilder. */
    public static int sizeHint(int value, int extra) {
        return String.valueOf(value).length() + extra;
    }
}
