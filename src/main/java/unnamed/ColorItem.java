package unnamed;

/**
 * One entry of the colouring screen's palette (DrawingFragment, shown by DrawingAdapter): a
 * pencil colour (groupType 0, colorHex), a brush (1, brushRes) or a pattern (2 or 3). drawableRes
 * is the picture the palette shows for it; selected is 1 while it is the chosen entry.
 */
public final class ColorItem {
    public String colorHex;
    public int drawableRes;
    public int brushRes;
    public int groupType;
    public int selected;
}
