package unnamed;

/** The CRC-8 table of FLAC frame headers (polynomial 0x07). */
public final class yg5 {
    public static final int[] i = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int crc = n;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
            i[n] = crc;
        }
    }

    private yg5() {
    }
}
