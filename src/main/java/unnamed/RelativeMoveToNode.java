package unnamed;

/** A path command: relative moveTo (coordinates relative to the current point). */
public final class RelativeMoveToNode {
    public final float dX;
    public final float dY;

    public RelativeMoveToNode(float dX, float dY) {
        this.dX = dX;
        this.dY = dY;
    }
}
