package unnamed;

/** The window insets controller below API 30, working through its view. */
public class ho2 {
    public final int kind;
    public final android.view.View view;

    public ho2(int kind, android.view.View view) {
        this.kind = kind;
        this.view = view;
    }
}
