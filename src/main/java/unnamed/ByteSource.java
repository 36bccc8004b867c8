package unnamed;

/** The bytes of a signal program. */
public final class ByteSource {
    public static final ByteSource EMPTY = new ByteSource(new byte[0]);
    public final byte[] bytes;

    public ByteSource(byte[] bytes) {
        this.bytes = bytes;
    }
}
