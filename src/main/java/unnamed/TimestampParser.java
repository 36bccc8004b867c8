/*
 * Holds state for reading 33-bit timestamps out of nine-byte headers. The first, last and duration
 * values start at -9223372036854775807L.
 */
package unnamed;

public final class TimestampParser {

    public final ha5 scratch;

    public final xf5 timestampAdjuster;

    public boolean headerFound;
    public boolean firstTimestampSeen;
    public boolean lastTimestampSeen;

    public long firstSampleUs;
    public long lastSampleUs;
    public long durationUs;

    public TimestampParser(int i) {
        timestampAdjuster = new xf5();
        firstSampleUs = -9223372036854775807L;
        lastSampleUs = -9223372036854775807L;
        durationUs = -9223372036854775807L;
        scratch = new ha5();
    }

    public static long parseTimestamp(ha5 byteArray) {
        byte[] data;
        int originalPosition = byteArray.b;
        if (byteArray.B() >= 9) {
            data = new byte[9];
            byteArray.H(data, 0, 9);
            byteArray.E(originalPosition);
        } else {
            return -9223372036854775807L;
        }

        int b0 = data[0];
        int b2 = data[2];
        int b4 = data[4];
        // Marker checks: data[0] must have top bits 01 and bit 2 set, bytes 2 and 4 bit 2, byte 5
        // bit 0, and byte 8 both low bits. Any failure returns the sentinel.
        if ((b0 & 196) == 68 && (b2 & 4) == 4 && (b4 & 4) == 4 && (data[5] & 1) == 1 && (data[8] & 3) == 3) {
            long firstByte = b0;
            long thirdByte = b2;
            long fifthByte = b4;
            // Bits gathered from high to low: data[0] bits 5-3 and 1-0, all of data[1], data[2]
            // bits 7-3 and 1-0, all of data[3], and data[4] bits 7-3, 33 bits in all.
            return ((firstByte & 3L) << 28) | (firstByte & 56) >> 3 << 30 | (thirdByte & 3) << 13 | (thirdByte & 248) >> 3 << 15 |
                    (data[1] & 255) << 20 | (data[3] & 255) << 5 | (fifthByte & 248) >> 3;
        }

        return -9223372036854775807L;
    }

    /**
     * Needs position + 3 inside bytes; for example, 01 02 03 04 gives 0x01020304.
     */
    public static final int readBigEndianInt(int position, byte[] bytes) {
        return ((bytes[position] & 0xFF) << 24) | ((bytes[position + 1] & 0xFF) << 16) | ((bytes[position + 2] & 0xFF) << 8) | (bytes[position + 3] & 0xFF);
    }

    public void skipHeader(kj3 deserializationInput) {
        byte[] bytes = yg5.b;
        int maximumSize = bytes.length;
        ha5 parsableByteArray = scratch;
        parsableByteArray.z(0, bytes);
        headerFound = true;
        deserializationInput.j();
    }

}
