/*
 * Immutable path command holding a relative offset (dx, dy), with value equality, hashing and a
 * readable form built from both fields.
 */
package unnamed;

public final class RelativeReflectiveQuadTo extends PathCommand {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RelativeReflectiveQuadTo)) return false;
        RelativeReflectiveQuadTo relativereflectivequadto = (RelativeReflectiveQuadTo) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, matching the
        // Float.hashCode used below.
        if(Float.compare(dx, relativereflectivequadto.dx) != 0) return false;
        if(Float.compare(dy, relativereflectivequadto.dy) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(dx) * 31) + Float.hashCode(dy);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeReflectiveQuadTo(dx=");
        sb.append(dx);
        sb.append(", dy=");
        return StringConcat.finish(sb, dy, ')');
    }
}
