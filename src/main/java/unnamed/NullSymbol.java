package unnamed;

/** Stands for null in places that cannot hold null. */
public final class NullSymbol {
    public static final NullSymbol NULL = new NullSymbol();

    private NullSymbol() {
    }
}
