package unnamed;

/** The window insets controller of API 30 and later; v is its view. */
public class jo2 {
    public final int kind;
    public android.view.View v;

    public jo2(int kind, android.view.View view) {
        this.kind = kind;
        this.v = view;
    }
}
