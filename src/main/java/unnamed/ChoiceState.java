package unnamed;

/**
 * One pencil of the letter-drawing screen's palette (DrawingAlphabetFragment, shown by
 * DrawingAdapter): its colour, the picture the palette shows, and selected = 1 while it is the
 * chosen pencil.
 */
public final class ChoiceState {
    public String colorHex;
    public int drawableRes;
    public int selected;
}
