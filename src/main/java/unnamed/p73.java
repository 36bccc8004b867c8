package unnamed;

/** Computes the insets a view keeps for itself (appcompat's ViewUtils). */
public final class p73 {
    private p73() {
    }

    public static void a(android.view.View view, android.graphics.Rect insets, android.graphics.Rect outLocalInsets) {
        androidx.appcompat.widget.ViewUtils.computeFitSystemWindows(view, insets, outLocalInsets);
    }
}
