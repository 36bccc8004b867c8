package unnamed;

/** The window insets builder for API 29. */
public class s93 extends y93 {
    public s93(ka3 insets) {
        super(insets);
    }
}
