package unnamed;

/** Combines four ints: a + b - c + d. */
public final class IntMixer {
    private IntMixer() {
    }

    public static int combine(int a, int b, int c, int d) {
        return a + b - c + d;
    }
}
