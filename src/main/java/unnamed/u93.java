package unnamed;

/** The window insets builder for API 31 to 33. */
public class u93 extends y93 {
    public u93(ka3 insets) {
        super(insets);
    }
}
