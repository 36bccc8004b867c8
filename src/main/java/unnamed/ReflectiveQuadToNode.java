package unnamed;

/** A path command: reflectiveQuadTo (absolute coordinates). */
public final class ReflectiveQuadToNode {
    public final float x;
    public final float y;

    public ReflectiveQuadToNode(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
