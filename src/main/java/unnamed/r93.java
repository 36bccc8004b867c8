package unnamed;

/** The window insets builder for API below 29. */
public class r93 extends y93 {
    public r93(ka3 insets) {
        super(insets);
    }
}
