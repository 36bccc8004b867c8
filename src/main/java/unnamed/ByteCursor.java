package unnamed;

/**
 * A byte array read from front to back: {@link #data} holds the bytes, {@link #position} is the next
 * byte to read and {@link #limit} the end of the readable bytes.
 */
public final class ByteCursor {
    public byte[] data;
    public int position;
    public int limit;

    public ByteCursor() {
        this.data = new byte[0];
    }

    public ByteCursor(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /** Replaces the contents with {@code data}, readable from its start. */
    public void reset(byte[] data) {
        this.data = data;
        this.position = 0;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }
}
