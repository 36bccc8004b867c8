package unnamed;

/**
 * Links the swimming-ducks game view to its screen: the view reports back through it (kind 0,
 * activity = the Swimming_Ducks screen) to run UI work on the screen's thread.
 */
public final class ViewControllerHolder {
    public final int kind;
    public final Object activity;

    public ViewControllerHolder(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
