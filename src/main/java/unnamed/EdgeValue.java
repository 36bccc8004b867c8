package unnamed;

/** One edge setting of a {@link ComposedState}. */
public final class EdgeValue {
    public final int value;

    public EdgeValue(int value) {
        this.value = value;
    }
}
