package unnamed;

/** A path command: horizontalTo (absolute coordinates). */
public final class HorizontalToNode {
    public final float x;

    public HorizontalToNode(float x) {
        this.x = x;
    }
}
