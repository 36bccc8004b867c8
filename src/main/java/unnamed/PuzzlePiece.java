package unnamed;

import android.graphics.Bitmap;

/**
 * One piece cut from the puzzle photo (see TaskRunnable kind 10): its bitmap with the tabs drawn
 * in, where it was cut from the photo (offsetX/offsetY), where it belongs on the board in the
 * board's parent (screenX/screenY), its size, which edges carry a tab (1) and the centre offset of
 * its body inside the bitmap.
 */
public class PuzzlePiece {
    public Bitmap bitmap;
    public int offsetX;
    public int offsetY;
    public int screenX;
    public int screenY;
    public int pieceWidth;
    public int pieceHeight;
    public int topTab;
    public int leftTab;
    public float centerX;
    public float centerY;
}
