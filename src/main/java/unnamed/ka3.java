package unnamed;

/** Window insets (a WindowInsetsCompat): a() bottom, b() left, c() right, d() top. */
public class ka3 {
    public final androidx.core.view.WindowInsetsCompat insets;

    public ka3(androidx.core.view.WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public int a() {
        return insets.getSystemWindowInsetBottom();
    }

    public int b() {
        return insets.getSystemWindowInsetLeft();
    }

    public int c() {
        return insets.getSystemWindowInsetRight();
    }

    public int d() {
        return insets.getSystemWindowInsetTop();
    }
}
