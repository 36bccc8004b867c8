package unnamed;

/** One size of a {@link ComposedState}. */
public final class SizeValue {
    public final float value;

    public SizeValue(float value) {
        this.value = value;
    }
}
