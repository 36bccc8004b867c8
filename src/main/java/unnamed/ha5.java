package unnamed;

/** A byte array read from a position: a holds the bytes and b the position. */
public class ha5 {
    public byte[] a;
    public int b;
    public int limit;

    public ha5(byte[] data) {
        this.a = data;
        this.limit = data.length;
    }

    /** Bytes left to read. */
    public int B() {
        return limit - b;
    }

    /** Reads an unsigned byte. */
    public int K() {
        return a[b++] & 0xFF;
    }

    /** Reads the first byte of a subframe header. */
    public int I() {
        return K();
    }

    /** Reads an unsigned 16-bit big-endian value. */
    public int L() {
        return (K() << 8) | K();
    }

    /** Reads an unsigned 32-bit big-endian value. */
    public long P() {
        return ((long) K() << 24) | ((long) K() << 16) | ((long) K() << 8) | K();
    }

    /** Reads a UTF-8 style coded number (FLAC frame or sample number). */
    public long o() {
        int length = 0;
        long value = a[b];
        for (int j = 7; j >= 0; j--) {
            if ((value & (1 << j)) == 0) {
                if (j < 6) {
                    value &= (1 << j) - 1;
                    length = 7 - j;
                } else if (j == 7) {
                    length = 1;
                }
                break;
            }
        }
        if (length == 0) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + value);
        }
        for (int i = 1; i < length; i++) {
            int x = a[b + i];
            if ((x & 0xC0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + value);
            }
            value = (value << 6) | (x & 0x3F);
        }
        b += length;
        return value;
    }
}
