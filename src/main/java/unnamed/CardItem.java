package unnamed;

import android.widget.ImageView;

/**
 * One card dealt on the memory game's board: the card view, the picture it hides and the index of
 * that picture in the game's picture pool (two cards of a pair share both).
 */
public class CardItem {
    public ImageView view;
    public int imageId;
    public int pictureIndex;
}
