package unnamed;

/** The window insets builder for API 34. */
public class v93 extends y93 {
    public v93(ka3 insets) {
        super(insets);
    }
}
