package unnamed;

/** A path command: relative verticalTo (coordinates relative to the current point). */
public final class RelativeVerticalToNode {
    public final float dY;

    public RelativeVerticalToNode(float dY) {
        this.dY = dY;
    }
}
