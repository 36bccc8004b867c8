/*
 * Wraps a long that packs a width into its high 32 bits and a height into its low 32 bits, each as
 * raw float bits, with one reserved value meaning unspecified. Static helpers test for emptiness
 * and format the value, and equality compares the raw long.
 */
package unnamed;

import java.util.Locale;

public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Compares raw bits, so a width of 0.0 and one of -0.0 count as different sizes.
     */
    public static final boolean sameSize(long sizeA, long sizeB) {
        return sizeA == sizeB;
    }

    // Empty when unspecified or when either dimension is not positive.
    public static final boolean isEmpty(long packed) {
        final long unspecified = 9205357640488583168L;
        final float width = Float.intBitsToFloat((int) (packed >> 32));
        final float height = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
        // The non-short-circuit | evaluates all three tests. A NaN dimension fails its <= test, so
        // it does not make the size empty.
        return packed == unspecified | width <= 0.0f | height <= 0.0f;
    }

    public static String describe(long packed) {
        if (packed != 9205357640488583168L) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Size(");
            // Example: a width of 2.0 and a height of 1.0 pack to 0x400000003F800000 and print as
            // Size(2.0, 1.0).
            sb.append(formatFloat(Float.intBitsToFloat((int) (packed >> 32))));
            sb.append(", ");
            sb.append(formatFloat(Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL))));
            sb.append(')');
            return sb.toString();
        }
        return "Size.Unspecified";
    }

    /** The value with one decimal place, e.g. 12.34f gives "12.3". */
    private static String formatFloat(float value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof PackedSize && this.packedValue == ((PackedSize) o).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }
}
