package unnamed;

/** A path command: relative curveTo (coordinates relative to the current point). */
public final class RelativeCurveToNode {
    public final float dX1;
    public final float dY1;
    public final float dX2;
    public final float dY2;
    public final float dX3;
    public final float dY3;

    public RelativeCurveToNode(float dX1, float dY1, float dX2, float dY2, float dX3, float dY3) {
        this.dX1 = dX1;
        this.dY1 = dY1;
        this.dX2 = dX2;
        this.dY2 = dY2;
        this.dX3 = dX3;
        this.dY3 = dY3;
    }
}
