package unnamed;

/** The window insets builder for API 30. */
public class t93 extends y93 {
    public t93(ka3 insets) {
        super(insets);
    }
}
