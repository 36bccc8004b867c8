package unnamed;

/** The window insets builder for API 35. */
public class w93 extends y93 {
    public w93(ka3 insets) {
        super(insets);
    }
}
