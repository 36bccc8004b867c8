package unnamed;

/** Hears an action on a list item: its position and the item. */
public interface OnItemActionListener {
    void onItemAction(int position, Object item);
}
