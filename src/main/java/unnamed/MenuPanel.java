package unnamed;

/** One panel of a window's menus: the feature it serves, its menu and whether it is open. */
public final class MenuPanel {
    public int featureId;
    public MenuBuilder menu;
    public boolean isOpen;
}
