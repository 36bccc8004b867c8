/*
 * Validates, encodes and decodes UTF-8 directly on byte arrays, each method first passing over
 * leading ASCII quickly. isValidUtf8 and decodeUtf8 reject truncated sequences, lead bytes below
 * 0xC2 or above 0xF4, bad continuation bytes, overlong forms, surrogates and values above
 * U+10FFFF. encodeUtf8 writes into a bounded region of an output array and, on an unpaired
 * surrogate, falls back to String.getBytes.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Codec {
    public static final int zero;

    static {
        zero = 0;
        int flags = MessageFlags.DEFAULT_FLAGS;
    }

    /**
     * Tells whether the bytes from index up to, not including, limit are complete UTF-8; an empty
     * range counts as valid.
     */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index >= limit) {
            return true;
        }
        while (index < limit) {
            int next = index + 1;
            byte lead = bytes[index];
            if (lead < 0) {
                // As signed bytes, a lead below -32 covers 0x80 to 0xDF, and one below -62 is a
                // stray continuation byte or the overlong lead 0xC0 or 0xC1.
                if (lead < -32) {
                    if (next >= limit || lead < -62) {
                        return false;
                    }
                    index += 2;
                    // Any byte above -65 lies outside 0x80 to 0xBF and so is not a continuation
                    // byte.
                    if (bytes[next] > -65) {
                        return false;
                    }
                } else if (lead < -16) {
                    if (next >= limit - 1) {
                        return false;
                    }
                    int thirdIndex = index + 2;
                    byte second = bytes[next];
                    // 0xE0 with a second byte below 0xA0 is overlong, and 0xED with 0xA0 or above
                    // would encode a surrogate.
                    if (second > -65 || ((lead == -32 && second < -96) || (lead == -19 && second >= -96))) {
                        return false;
                    }
                    index += 3;
                    if (bytes[thirdIndex] > -65) {
                        return false;
                    }
                } else {
                    // Leads from 0xF0 up need three more bytes before limit.
                    if (next >= limit - 2) {
                        return false;
                    }
                    int thirdIndex = index + 2;
                    byte second = bytes[next];
                    if (second > -65) {
                        return false;
                    }
                    // Adding 112 maps second bytes 0x90 to 0xBF onto 0 to 47 and the shift puts
                    // the lead's low bits at the top, so the top two bits are 0 only for allowed
                    // pairs: F0 90 gives 0, F0 8F gives -1 (overlong), F4 8F gives 0x3FFFFFFF, F4
                    // 90 gives 0x40000000 (above U+10FFFF), and leads from 0xF8 make the sum
                    // negative.
                    int check = (second + 112) + (lead << 28);
                    if ((check >> 30) != 0) {
                        return false;
                    }
                    int fourthIndex = index + 3;
                    if (bytes[thirdIndex] > -65) {
                        return false;
                    }
                    index += 4;
                    if (bytes[fourthIndex] > -65) {
                        return false;
                    }
                }
            } else {
                index = next;
            }
        }
        return true;
    }

    /**
     * Writes text as UTF-8 into out from offset within capacity bytes and returns the index just
     * past the last byte written, throwing ArrayIndexOutOfBoundsException when the bytes do not
     * fit.
     */
    public static int encodeUtf8(String text, byte[] out, int offset, int capacity) {
        int length = text.length();
        int limit = offset + capacity;
        int charIndex = 0;
        while (charIndex < length) {
            int outIndex = charIndex + offset;
            if (outIndex < limit) {
                char ch = text.charAt(charIndex);
                if (ch >= 128) {
                    break;
                }
                out[outIndex] = (byte) ch;
                charIndex++;
            } else {
                break;
            }
        }
        // An all-ASCII string that fit returns offset plus its length; one that ran out of room
        // falls through and throws below.
        if (charIndex == length) {
            return offset + length;
        }
        int position = offset + charIndex;
        for (; charIndex < length; charIndex++) {
            char ch = text.charAt(charIndex);
            if (ch < 128 && position < limit) {
                out[position] = (byte) ch;
                position++;
            } else if (ch < 2048 && position <= limit - 2) {
                int next = position + 1;
                out[position] = (byte) ((ch >>> 6) | 960);
                position += 2;
                out[next] = (byte) ((ch & 63) | 128);
            } else {
                // Chars outside the surrogate range 0xD800 to 0xDFFF take three bytes, the low
                // byte of 480 giving the 0xE0 prefix.
                if ((ch < 55296 || ch > 57343) && position <= limit - 3) {
                    int second = position + 1;
                    out[position] = (byte) ((ch >>> 12) | 480);
                    int third = second + 1;
                    out[second] = (byte) (((ch >>> 6) & 63) | 128);
                    out[third] = (byte) ((ch & 63) | 128);
                    position = third + 1;
                } else if (position > limit - 4) {
                    if (ch >= 55296 && ch <= 57343) {
                        int nextIndex = charIndex + 1;
                        if (nextIndex == length || !Character.isSurrogatePair(ch, text.charAt(nextIndex))) {
                            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
                            int encodedLength = bytes.length;
                            if (encodedLength > capacity) {
                                throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                            }
                            System.arraycopy(bytes, 0, out, offset, encodedLength);
                            return offset + encodedLength;
                        }
                    }
                    throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                } else {
                    // A high surrogate followed by its low half becomes four bytes and both chars
                    // are consumed: U+1F600 gives 0xF0 0x9F 0x98 0x80.
                    int nextIndex = charIndex + 1;
                    if (nextIndex != length) {
                        char low = text.charAt(nextIndex);
                        if (Character.isSurrogatePair(ch, low)) {
                            int codePoint = Character.toCodePoint(ch, low);
                            int second = position + 1;
                            out[position] = (byte) ((codePoint >>> 18) | 240);
                            int third = second + 1;
                            out[second] = (byte) (((codePoint >>> 12) & 63) | 128);
                            int fourth = third + 1;
                            out[third] = (byte) (((codePoint >>> 6) & 63) | 128);
                            out[fourth] = (byte) ((codePoint & 63) | 128);
                            position = fourth + 1;
                            charIndex = nextIndex;
                            continue;
                        }
                    }
                    // An unpaired surrogate re-encodes the whole string and copies it from offset,
                    // overwriting bytes this loop already wrote.
                    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
                    int encodedLength = bytes.length;
                    if (encodedLength > capacity) {
                        throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                    }
                    System.arraycopy(bytes, 0, out, offset, encodedLength);
                    return offset + encodedLength;
                }
            }
        }
        return position;
    }

    /**
     * Decodes size bytes from index into a String, or calls ErrorReporter.reportError on invalid
     * UTF-8 and returns null if that call returns.
     */
    public static String decodeUtf8(byte[] buffer, int index, int size) {
        if (size == 0) {
            return "";
        }
        int length = buffer.length;
        // The OR is negative when index, size or the bytes left after the range is negative:
        // length 10, index 8, size 5 gives -3 and throws.
        if ((((length - index) - size) | (index | size)) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", Integer.valueOf(length), Integer.valueOf(index), Integer.valueOf(size)));
        }
        int end = index + size;
        // No sequence yields more chars than bytes, since four bytes make two chars, so size chars
        // always suffice.
        char[] chars = new char[size];
        int count = 0;
        while (index < end) {
            byte b = buffer[index];
            if (b < 0) {
                break;
            }
            index++;
            chars[count] = (char) b;
            count++;
        }
        while (index < end) {
            int next = index + 1;
            byte lead = buffer[index];
            // An ASCII byte within the non-ASCII section restarts the quick ASCII loop.
            if (lead >= 0) {
                chars[count] = (char) lead;
                count++;
                index = next;
                while (index < end) {
                    byte b = buffer[index];
                    if (b < 0) {
                        break;
                    }
                    index++;
                    chars[count] = (char) b;
                    count++;
                }
            } else if (lead < -32) {
                if (next < end) {
                    index += 2;
                    byte second = buffer[next];
                    if (lead < -62 || ContinuationBytes.isNotContinuation(second)) {
                        ErrorReporter.reportError("Protocol message had invalid UTF-8.");
                        return null;
                    }
                    chars[count] = (char) (((lead & 31) << 6) | (second & 63));
                    count++;
                } else {
                    ErrorReporter.reportError("Protocol message had invalid UTF-8.");
                    return null;
                }
            } else if (lead < -16) {
                if (next < end - 1) {
                    int thirdIndex = index + 2;
                    byte second = buffer[next];
                    index += 3;
                    byte third = buffer[thirdIndex];
                    // Besides the continuation checks, 0xE0 with a second byte below 0xA0 is
                    // overlong and 0xED with 0xA0 or above would be a surrogate.
                    if (ContinuationBytes.isNotContinuation(second) || ((lead == -32 && second < -96) || ((lead == -19 && second >= -96) || ContinuationBytes.isNotContinuation(third)))) {
                        ErrorReporter.reportError("Protocol message had invalid UTF-8.");
                        return null;
                    }
                    chars[count] = (char) ((third & 63) | ((second & 63) << 6) | ((lead & 15) << 12));
                    count++;
                } else {
                    ErrorReporter.reportError("Protocol message had invalid UTF-8.");
                    return null;
                }
            } else if (next < end - 2) {
                byte second = buffer[next];
                int fourthIndex = index + 3;
                byte third = buffer[index + 2];
                index += 4;
                byte fourth = buffer[fourthIndex];
                // The shifted-sum test from isValidUtf8 rejects overlong forms, leads above 0xF4
                // and values past U+10FFFF.
                if (ContinuationBytes.isNotContinuation(second) || (((second + 112) + (lead << 28)) >> 30) != 0
                        || ContinuationBytes.isNotContinuation(third) || ContinuationBytes.isNotContinuation(fourth)) {
                    ErrorReporter.reportError("Protocol message had invalid UTF-8.");
                    return null;
                }
                int codePoint = ((lead & 7) << 18) | ((second & 63) << 12) | ((third & 63) << 6) | (fourth & 63);
                // 55232 is 0xD800 minus 0x10000 shifted right by 10 and 56320 is 0xDC00, so
                // U+1F600 becomes 0xD83D followed by 0xDE00.
                chars[count] = (char) ((codePoint >>> 10) + 55232);
                chars[count + 1] = (char) ((codePoint & 0x3ff) + 56320);
                count += 2;
            } else {
                ErrorReporter.reportError("Protocol message had invalid UTF-8.");
                return null;
            }
        }
        return new String(chars, 0, count);
    }
}
