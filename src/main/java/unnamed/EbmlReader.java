/*
 * EbmlReader holds the reading state for an element stream, together with a stack and an 8-byte
 * scratch buffer used to read fixed-width integers.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlReader {
    public um3 listener;
    public int state;
    public int elementId;
    public long elementContentSize;
    public final byte[] scratch = new byte[8];
    public final ArrayDeque masterStack = new ArrayDeque();
    public final zm3 varintReader = new zm3();

    public final long readBigEndianLong(kj3 input, int length) throws IOException {
        byte[] scratch = this.scratch;
        input.u(scratch, 0, length);
        long value = 0;
        for (int i = 0; i < length; i++) {
            // Bytes are folded most significant first, so 0x01 0x02 gives 258; length must not
            // exceed 8, the scratch size.
            value = (value << 8) | (scratch[i] & 255);
        }
        return value;
    }
}
