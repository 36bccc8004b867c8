package unnamed;

/** A path command: relative horizontalTo (coordinates relative to the current point). */
public final class RelativeHorizontalToNode {
    public final float dX;

    public RelativeHorizontalToNode(float dX) {
        this.dX = dX;
    }
}
