package unnamed;

import java.nio.ByteBuffer;

/** The output prefixes of keys: empty, or one marker byte followed by the 4-byte key id. */
public final class PrefixUtil {
    public static final ByteSequence EMPTY_PREFIX = new ByteSequence(new byte[0]);

    private PrefixUtil() {
    }

    /** Marker 0: legacy and crunchy keys. */
    public static ByteSequence legacyPrefix(int id) {
        return new ByteSequence(ByteBuffer.allocate(5).put((byte) 0).putInt(id).array());
    }

    /** Marker 1: tink keys. */
    public static ByteSequence tinkPrefix(int id) {
        return new ByteSequence(ByteBuffer.allocate(5).put((byte) 1).putInt(id).array());
    }
}
