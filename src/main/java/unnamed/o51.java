package unnamed;

/** Inset sizes on four sides (androidx Insets). */
public final class o51 {
    private o51() {
    }

    public static androidx.core.graphics.Insets b(int left, int top, int right, int bottom) {
        return androidx.core.graphics.Insets.of(left, top, right, bottom);
    }
}
