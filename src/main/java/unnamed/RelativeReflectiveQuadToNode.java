package unnamed;

/** A path command: relative reflectiveQuadTo (coordinates relative to the current point). */
public final class RelativeReflectiveQuadToNode {
    public final float dX;
    public final float dY;

    public RelativeReflectiveQuadToNode(float dX, float dY) {
        this.dX = dX;
        this.dY = dY;
    }
}
