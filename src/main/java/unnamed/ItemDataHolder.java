package unnamed;

/**
 * Holds the {@link MenuItemData} of an item.
 */
public interface ItemDataHolder {
    MenuItemData getItemData();
    void setItemData(final MenuItemData item);
}
