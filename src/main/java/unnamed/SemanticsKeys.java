package unnamed;

/** Keys of semantics properties. */
public final class SemanticsKeys {
    public static final Object AUTOFILL = "ContentDataType";

    private SemanticsKeys() {
    }
}
