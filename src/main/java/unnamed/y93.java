package unnamed;

/** Builds window insets from others, with new system window insets. */
public abstract class y93 {
    private final androidx.core.view.WindowInsetsCompat.Builder builder;

    protected y93(ka3 insets) {
        builder = new androidx.core.view.WindowInsetsCompat.Builder(insets.insets);
    }

    public void h(androidx.core.graphics.Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public ka3 b() {
        return new ka3(builder.build());
    }
}
