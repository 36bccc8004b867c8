package unnamed;

/** A path command: relative lineTo (coordinates relative to the current point). */
public final class RelativeLineToNode {
    public final float dX;
    public final float dY;

    public RelativeLineToNode(float dX, float dY) {
        this.dX = dX;
        this.dY = dY;
    }
}
