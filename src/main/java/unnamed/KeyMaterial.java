package unnamed;

/** Secret key bytes; bytes is a ByteSequence. */
public final class KeyMaterial {
    public final Object bytes;

    public KeyMaterial(ByteSequence bytes) {
        this.bytes = bytes;
    }
}
