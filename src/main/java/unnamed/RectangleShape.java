/*
 * Produces rectangle outlines at a zero offset with the given size, ignoring layout direction and
 * density.
 */
package unnamed;

public final class RectangleShape implements OutlineShape {

    @Override
    public final ShapeOutline createOutline(long size, LayoutDir layoutDirection, DensityInfo density) {
        return new RectOutline(ActivityUtils.toRect(0L, size));
    }

    @Override
    public final String toString() {
        return "RectangleShape";
    }
}
