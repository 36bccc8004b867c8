/*
 * The long stores float bits in its lower 32 bits and a unit index in bits 32–39. Equality and
 * hashing use the raw long.
 */
package unnamed;

/**
 * Value class for tracking a type and an associated value.
 */
public final class PackedUnit {

    /**
     * The three entries are 0, 1<<32 and 2<<32, so each is its index shifted into the upper word.
     */
    public static final vw2[] UNIT_TYPES = {new vw2(0L), new vw2(4294967296L), new vw2(8589934592L)};

    public static final long UNSPECIFIED = v51.s(Float.NaN, 0L);

    public final long packedValue;

    public PackedUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean packedEquals(long name, long point) {
        return name == point;
    }

    public static final long unitTypeOf(long panY) {
        // The unit type index is stored in the low byte of the upper 32 bits.
        int id = (int) ((panY & 0xff00000000L) >>> 32);
        // An index above 2 in those bits throws ArrayIndexOutOfBoundsException.
        return UNIT_TYPES[id].a;
    }

    public static final float floatValueOf(long r) {
        // The lower 32 bits are reinterpreted as IEEE float bits, not converted from an integer.
        return Float.intBitsToFloat((int) (r & 0xffffffffL));
    }

    public static String unitToString(long value) {
        long typeId = unitTypeOf(value);
        // Type 0 prints "Unspecified", types 1 and 2 print only the float, and anything else
        // prints "Invalid".
        if (vw2.a(typeId, 0L)) {
            return "Unspecified";
        } else if (vw2.a(typeId, 4294967296L)) {
            return floatValueOf(value) + "";
        } else if (vw2.a(typeId, 8589934592L)) {
            return floatValueOf(value) + "";
        } else {
            return "Invalid";
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof PackedUnit) {
            long other = ((PackedUnit) o).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return unitToString(packedValue);
    }
}
