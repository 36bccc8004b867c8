/*
 * Parses a serialized keyset into its list of keys with a small protocol buffer field reader. D
 * walks the top-level fields, steps into each key (field 2) and its key data (field 1), and builds
 * one tb6 per key from the type URL and material type; every other field is skipped by its wire
 * type. Each ProtoReader shares the one byte array and covers a window from its position to its
 * end; message() hands back a child window and moves the parent past it. Truncated or malformed
 * input raises oi6.
 */
package unnamed;

/** A parsed keyset: its keys, in order. */
public class ub6 {
    private final java.util.List<tb6> keys;

    public ub6(java.util.List<tb6> keys) {
        this.keys = keys;
    }

    /**
     * Parses a serialized keyset. Only the key list is read: each key is field 2, holding its key
     * data (field 1) with the type URL (field 1) and the key material type (field 3).
     */
    public static ub6 D(byte[] bytes, uh6 registry) throws oi6 {
        java.util.List<tb6> keys = new java.util.ArrayList<>();
        // The outer reader spans the whole input.
        ProtoReader reader = new ProtoReader(bytes, 0, bytes.length);
        while (reader.hasMore()) {
            int tag = reader.varint();
            // A tag is the field number shifted left by three, over a three-bit wire type: tag
            // 0x12 = 18 gives 18 >>> 3 = 2 and 18 & 7 = 2, a length-delimited field 2, which is a
            // key.
            if (tag >>> 3 == 2 && (tag & 7) == 2) {
                ProtoReader key = reader.message();
                // A key missing either field keeps these defaults; if a field repeats, the last
                // value read wins.
                String typeUrl = "";
                int materialType = 0;
                while (key.hasMore()) {
                    int keyTag = key.varint();
                    if (keyTag >>> 3 == 1 && (keyTag & 7) == 2) {
                        ProtoReader data = key.message();
                        while (data.hasMore()) {
                            int dataTag = data.varint();
                            if (dataTag >>> 3 == 1 && (dataTag & 7) == 2) {
                                // The type URL is decoded as UTF-8 from its length-prefixed bytes.
                                typeUrl = data.string();
                            } else if (dataTag >>> 3 == 3 && (dataTag & 7) == 0) {
                                // Field 3 is taken as the material type only with wire type 0;
                                // with any other wire type it falls to the skip branch.
                                materialType = data.varint();
                            } else {
                                data.skip(dataTag & 7);
                            }
                        }
                    } else {
                        key.skip(keyTag & 7);
                    }
                }
                // Every key field adds one entry, in stream order, even when its data field is
                // absent.
                keys.add(new tb6(new tb6.Data(typeUrl, materialType)));
            } else {
                reader.skip(tag & 7);
            }
        }
        return new ub6(keys);
    }

    public java.util.List<tb6> A() {
        return keys;
    }

    /** Reads the fields of a serialized protocol buffer message. */
    static final class ProtoReader {
        private final byte[] bytes;
        private int position;
        private final int end;

        ProtoReader(byte[] bytes, int start, int end) {
            this.bytes = bytes;
            this.position = start;
            this.end = end;
        }

        boolean hasMore() {
            return position < end;
        }

        /**
         * Decodes a base-128 varint: seven bits per byte, lowest group first, with the high bit
         * set on every byte but the last. Bytes 0x96 0x01 give 0x16 | (1 << 7) = 150. Only groups
         * below bit 32 are kept, and a varint longer than ten bytes is rejected.
         */
        int varint() throws oi6 {
            int result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (position >= end) {
                    throw new oi6("truncated message");
                }
                byte b = bytes[position++];
                if (shift < 32) {
                    result |= (b & 0x7F) << shift;
                }
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new oi6("malformed varint");
        }

        ProtoReader message() throws oi6 {
            int length = varint();
            // A negative length, such as a large varint that wrapped into an int, or one running
            // past this reader's end is refused before any bytes are taken.
            if (length < 0 || position + length > end) {
                throw new oi6("truncated message");
            }
            // The child shares the byte array, and its window ends where the field ends, so its
            // hasMore stops at the field's boundary.
            ProtoReader inner = new ProtoReader(bytes, position, position + length);
            position += length;
            return inner;
        }

        String string() throws oi6 {
            int length = varint();
            if (length < 0 || position + length > end) {
                throw new oi6("truncated message");
            }
            String value = new String(bytes, position, length, java.nio.charset.StandardCharsets.UTF_8);
            position += length;
            return value;
        }

        /**
         * Wire type 0 is a varint, 1 eight fixed bytes, 2 a length-delimited field and 5 four
         * fixed bytes; groups (3 and 4) and any other value raise oi6.
         */
        void skip(int wireType) throws oi6 {
            switch (wireType) {
                case 0:
                    varint();
                    return;
                case 1:
                    position += 8;
                    return;
                case 2:
                    message();
                    return;
                case 5:
                    position += 4;
                    return;
                default:
                    throw new oi6("unsupported wire type " + wireType);
            }
        }
    }
}
