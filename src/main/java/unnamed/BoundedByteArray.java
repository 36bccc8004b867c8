/*
 * Exposes only the first length bytes of a backing array as a ByteSequence. The constructor checks
 * the length against the array before storing it. byteAt bounds-checks each read against that
 * length and throws ArrayIndexOutOfBoundsException with a message. internalByteAt and size read
 * the array and the field directly.
 */
package unnamed;

public final class BoundedByteArray extends ByteSequence {
    public final int length;

    @Override
    public final byte byteAt(int index) {
        int length = this.length;
        // One sign test catches both bad cases: it is negative when index < 0 or when index >=
        // length. For example, length 4 and index 4 gives 4 - 5 = -1.
        if ((length - (index + 1) | index) < 0) {
            if (index < 0) {
                // The builder capacity is the digit count plus 11, the length of "Index < 0: ".
                String message = SchemaUtils.formatIndexMessage(index, "Index < 0: ", new StringBuilder(String.valueOf(index).length() + 11));
                throw new ArrayIndexOutOfBoundsException(message);
            }
            // The capacity 18 is the 16 characters of "Index > length: " plus the 2 of ", ", plus
            // the digits of both numbers.
            String message = SchemaUtils.formatRangeMessage(new StringBuilder(String.valueOf(index).length() + 18 + String.valueOf(length).length()),
                    "Index > length: ", index, ", ", length);
            throw new ArrayIndexOutOfBoundsException(message);
        }
        return this.bytes[index];
    }

    @Override
    public final byte internalByteAt(int index) {
        // This read has no check against length, so an index between length and bytes.length reads
        // bytes beyond the exposed range.
        return this.bytes[index];
    }

    @Override
    public final int size() {
        return this.length;
    }

    public BoundedByteArray(int length, byte[] bytes) {
        super(bytes);
        // The range check against the backing array's size runs before the field is set.
        ByteSequence.checkRange(0, length, bytes.length);
        this.length = length;
    }
}
