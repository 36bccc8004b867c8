package unnamed;

/** The window insets builder for API 36 and later. */
public class x93 extends y93 {
    public x93(ka3 insets) {
        super(insets);
    }
}
