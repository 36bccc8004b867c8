package unnamed;

/**
 * The parts of an appcompat activity's window decor that the insets listener reads: context (D),
 * content view (N), sub-decor (S), status guard view (U), whether the window is floating (Z), and
 * two reused rects (u0, v0).
 */
public class pe {
    public android.content.Context D;
    public android.view.View N;
    public android.view.ViewGroup S;
    public android.view.View U;
    public boolean Z;
    public android.graphics.Rect u0;
    public android.graphics.Rect v0;
}
