package unnamed;

/** An ActionMenuView that keeps its item-click listener (S) and its menu callback (N). */
public class MenuView extends androidx.appcompat.widget.ActionMenuView {
    public g3 S;
    public cr2 N;

    public MenuView(android.content.Context context) {
        super(context);
    }
}
