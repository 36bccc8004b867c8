package unnamed;

/** A path command: verticalTo (absolute coordinates). */
public final class VerticalToNode {
    public final float y;

    public VerticalToNode(float y) {
        this.y = y;
    }
}
