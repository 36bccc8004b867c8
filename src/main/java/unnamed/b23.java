package unnamed;

/** Shared model loaders; b hands the model on unchanged. */
public final class b23 {
    public static final io1 b = new io1() {
    };

    private b23() {
    }
}
