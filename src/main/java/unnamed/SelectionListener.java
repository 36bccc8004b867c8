/*
 * Callback pair for a MenuBuilder: one call reports a selection change, the other asks whether it
 * is selected.
 */
package unnamed;

public interface SelectionListener {
    void onSelected(MenuBuilder menuBuilder, boolean selected);

    boolean isSelected(MenuBuilder menuBuilder);
}
