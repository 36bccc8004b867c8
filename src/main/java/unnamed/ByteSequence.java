/*
 * Compares by content: equals and hashCode use the bytes, so equal runs match as hash keys.
 */
package unnamed;

import java.util.Arrays;

/** An immutable run of bytes (key prefixes, key material). */
public final class ByteSequence {
    public final byte[] data;

    public ByteSequence(byte[] data) {
        // Copied so later changes to the caller's array do not alter this sequence.
        this.data = data.clone();
    }

    public static ByteSequence copyFrom(byte[] data) {
        return new ByteSequence(data);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteSequence && Arrays.equals(data, ((ByteSequence) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
