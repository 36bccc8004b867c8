/*
 * Keeps a read position into the source's bytes, starting at the given offset; every read advances
 * it and throws ReadException at the end.
 */
package unnamed;

/** Reads a signal program: big-endian ints and variable-length operands from a byte source. */
public final class BytecodeReader {
    public final ByteSource source;
    private long position;
    public Object keySchedule;
    public Object decoder;

    public BytecodeReader(ByteSource source, int start, PlainCodec decoder) {
        this.source = source;
        this.position = start;
        this.decoder = decoder;
    }

    public long position() {
        return position;
    }

    public void seek(long offset) throws SeekException, ReadException {
        // The end itself is allowed, so the next read there fails.
        if (offset < 0 || offset > source.bytes.length) {
            throw new SeekException("offset " + offset + " outside the program");
        }
        position = offset;
    }

    private int readByte() throws ReadException {
        if (position >= source.bytes.length) {
            throw new ReadException("end of program");
        }
        return source.bytes[(int) position++] & 0xff;
    }

    public int readInt() throws ReadException {
        // Java evaluates operands left to right, so the first byte read lands in the top eight
        // bits.
        return readByte() << 24 | readByte() << 16 | readByte() << 8 | readByte();
    }

    /** A signed operand, 7 bits per byte, low bits first (zig-zag). */
    public long readOperand() throws ReadException {
        long value = 0;
        int shift = 0;
        int b;
        do {
            b = readByte();
            value |= (long) (b & 0x7f) << shift;
            shift += 7;
        } while ((b & 0x80) != 0 && shift < 64);
        // Undoes zig-zag: raw 3 gives -2, raw 4 gives 2.
        return (value >>> 1) ^ -(value & 1);
    }
}
