/*
 * Immutable value for one relative arc command: two ellipse radii, the rotation theta, two flags
 * that pick which arc is drawn, and two coordinates. All seven are set once by the constructor and
 * never change.
 */
package unnamed;

/** A path command: relative arcTo (coordinates relative to the current point). */
public final class RelativeArcToNode {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    /**
     * theta is stored exactly as given, with no unit conversion or range check.
     */
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartX;
    public final float arcStartY;

    public RelativeArcToNode(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY) {
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }
}
