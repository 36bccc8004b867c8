package unnamed;

import java.util.ArrayList;

/**
 * One tool group of the drawing screen's palette: mode says which tool (0 pencil, 1 brush,
 * 2 texture, 3 icon), items its ColorItems, selectedItem the chosen item and sizeIndex the chosen
 * size (0 to 3).
 */
public class ColorGroup {
    public int mode;
    public ArrayList items = new ArrayList();
    public int selectedItem;
    public int sizeIndex;
}
