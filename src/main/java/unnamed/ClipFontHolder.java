package unnamed;

/**
 * A draw scope: the canvas it draws on and its size, packed as two float bit patterns (width in
 * the high 32 bits, height in the low 32 bits).
 */
public class ClipFontHolder {
    private final DrawCanvas canvas;
    private long size;

    public ClipFontHolder(DrawCanvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
    }

    public DrawCanvas getCallback() {
        return canvas;
    }

    public long getPosition() {
        return size;
    }

    public void setPosition(long size) {
        this.size = size;
    }
}
