package unnamed;

/** A menu item's owner that keeps the listener to call when one of its items is clicked. */
public class MenuItemHolder {
    public Object itemClickListener;
}
