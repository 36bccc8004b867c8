package unnamed;

public final class MinIntFunction extends dv0 implements tu0 {
    public static final MinIntFunction MIN_INT_FUNCTION = new MinIntFunction(2, kk1.class, "min", "min(II)I", 1);

    public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object f(Object first, Object second) {
        // Both arguments are cut to int by intValue before comparing, so 2.9 and 3 give 2.
        return Math.min(((Number) first).intValue(), ((Number) second).intValue());
    }
}
