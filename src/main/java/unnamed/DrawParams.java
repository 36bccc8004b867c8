/*
 * Value holder for the density, layout direction, canvas and packed size of one draw pass.
 * Equality and hashing cover all four fields, and the size is compared and printed through
 * PackedSize.
 */
package unnamed;

public final class DrawParams {
    public Density density;
    public LayoutDirection layoutDirection;
    public DrawCanvas canvas;
    public long size;

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof DrawParams) {
                DrawParams other = (DrawParams) object;
                // Layout direction is compared by identity and the packed size through
                // PackedSize.sameSize rather than as a raw long.
                if (Assertions3.areEqual(this.density, other.density) && this.layoutDirection == other.layoutDirection && Assertions3.areEqual(this.canvas, other.canvas) && PackedSize.sameSize(this.size, other.size)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = this.density.hashCode();
        // Combines the four field hashes in declaration order with the usual multiplier of 31.
        return (31 * (31 * (n * 31 + this.layoutDirection.hashCode()) + this.canvas.hashCode()) + Long.hashCode(this.size));
    }

    @Override
    public final String toString() {
        return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + PackedSize.describe(this.size) + ')';
    }
}
