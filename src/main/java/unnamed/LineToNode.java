package unnamed;

/** A path command: lineTo (absolute coordinates). */
public final class LineToNode {
    public final float x;
    public final float y;

    public LineToNode(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
