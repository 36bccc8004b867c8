package unnamed;

/** Hears which colour (pencil) the child picked in a drawing screen's palette. */
public interface ColorSelectionListener {
    /** {@code selected} is the palette item at {@code position}. */
    void onColorSelected(int position, Object selected);
}
