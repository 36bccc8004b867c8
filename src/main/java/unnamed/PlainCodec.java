package unnamed;

/** Reads the signal program unscrambled; longConstant makes a value that pushes a number. */
public final class PlainCodec {
    public final int seed;

    public PlainCodec(boolean unused) {
        this.seed = 0;
    }

    public PlainCodec(int seed) {
        this.seed = seed;
    }

    public static Value longConstant(long value) {
        return Value.wrap(value);
    }
}
