package unnamed;

/**
 * Holder of the ads SDK's name look-up helper. The SDK keeps some class and method names hidden;
 * this build does not reveal them: decode never returns a name and always fails with
 * LoadException, so the callers take their "not found" path.
 */
public final class LazyThreadSafety {
    /** The value of a state that has not been set yet (StateHolder3). */
    public static final Object DEFAULT = new Object();

    private LazyThreadSafety() {
    }

    public static byte[] decode(String encoded, byte[] key) throws LoadException {
        throw new LoadException("hidden names are not decoded in this build");
    }
}
