package unnamed;

/** A path command: relative reflectiveCurveTo (coordinates relative to the current point). */
public final class RelativeReflectiveCurveToNode {
    public final float dX1;
    public final float dY1;
    public final float dX2;
    public final float dY2;

    public RelativeReflectiveCurveToNode(float dX1, float dY1, float dX2, float dY2) {
        this.dX1 = dX1;
        this.dY1 = dY1;
        this.dX2 = dX2;
        this.dY2 = dY2;
    }
}
