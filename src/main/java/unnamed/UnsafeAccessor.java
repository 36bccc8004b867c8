/*
 * Reads and writes primitive values at a raw offset inside an object through sun.misc.Unsafe.
 * Floats and doubles are stored as their int and long bit patterns, and booleans are sent to
 * MemoryUtil, which picks the primary or fallback routine by its PRIMARY_MODE flag.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeAccessor extends UnsafeMemory {
    public UnsafeAccessor(final Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void putFloat(final Object o, final long n, final float n2) {
        // For example, 1.0f is written as the int 0x3F800000; every NaN is stored as the single
        // canonical NaN pattern.
        this.unsafe.putInt(o, n, Float.floatToIntBits(n2));
    }

    @Override
    public final void putDouble(final Object o, final long n, final double n2) {
        this.unsafe.putLong(o, n, Double.doubleToLongBits(n2));
    }

    @Override
    public final void putBoolean(final Object o, final long n, final boolean b) {
        if (MemoryUtil.PRIMARY_MODE) {
            MemoryUtil.putBooleanPrimary(o, n, b);
            return;
        }
        MemoryUtil.putBooleanFallback(o, n, b);
    }

    @Override
    public final float getFloat(final long n, final Object o) {
        // The getters take the offset before the object, in the reverse order of the putters.
        return Float.intBitsToFloat(this.unsafe.getInt(o, n));
    }

    @Override
    public final double getDouble(final long n, final Object o) {
        return Double.longBitsToDouble(this.unsafe.getLong(o, n));
    }

    @Override
    public final boolean getBoolean(final long n, final Object o) {
        // Reads go through the same mode flag as putBoolean, so writes and reads use matching
        // routines while the flag stays the same.
        return MemoryUtil.PRIMARY_MODE ? MemoryUtil.getBooleanPrimary(n, o) : MemoryUtil.getBooleanFallback(n, o);
    }
}
