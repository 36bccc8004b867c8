package unnamed;

import java.io.IOException;

/** Reads bytes of an image header: unsigned 16-bit and 8-bit values, runs of bytes, skips. */
public interface ByteReader {
    int readUInt16() throws IOException;

    short readUInt8() throws IOException;

    int read(int byteCount, byte[] buffer) throws IOException;

    long skip(long total) throws IOException;
}
